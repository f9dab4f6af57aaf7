// Stand-in: a renamed piece of play-services-base (the unregister call that RegistrationMethods builds), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.google.android.gms.common.api.Api;

import java.util.function.BiConsumer;

public final class UnregisterCallImpl {
    public Delegate delegate;

    public static final class Delegate {
        public BiConsumer<Api.AnyClient, TaskCompletionSource<Boolean>> action;
    }
}
