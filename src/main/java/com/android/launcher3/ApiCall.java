/*
 * Holds the client-side description of a remote call: the Feature array it requires and an
 * autoLoad flag. The nested Builder carries a pending RemoteCall that completes a
 * TaskCompletionSource of the result type.
 */
package com.android.launcher3;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.RemoteCall;

public abstract class ApiCall<A extends Api.AnyClient, ResultT> {

    public static class Builder<A extends Api.AnyClient, ResultT> {

        public RemoteCall<A, TaskCompletionSource<ResultT>> pending;

        public Builder(ConstructorToken token) {}
    }

    public final Feature[] features;
    public final boolean autoLoad;

    public ApiCall(Feature[] features, boolean autoLoad, ConstructorToken token) {
        this.features = features;
        this.autoLoad = autoLoad;
    }
}
