/*
 * Immutable holder that groups a listener-registration method and a state holder, both typed for
 * any Api client, with a Runnable kept in onComplete; it has no behavior of its own.
 */
package com.android.launcher3;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;

public final class DualCacheUpdate {
    public final Runnable onComplete;
    public final RegisterListenerMethod<Api.AnyClient, ?> primary;
    public final BaseStateHolder<Api.AnyClient, ?> secondary;

    public DualCacheUpdate(RegisterListenerMethod<Api.AnyClient, ?> PCache, BaseStateHolder<Api.AnyClient, ?> sCache, Runnable onCompleteCb) {
        this.primary = PCache;
        this.secondary = sCache;
        this.onComplete = onCompleteCb;
    }
}
