/*
 * Abstract base that stores the ListenerHolder key identifying one listener, for subclasses typed
 * by API client and listener type.
 */
package com.android.launcher3;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;

public abstract class BaseStateHolder<A extends Api.AnyClient, L> {

    public final ListenerHolder.ListenerKey<L> subscriber;

    public BaseStateHolder(ListenerHolder.ListenerKey<L> subject) {
        this.subscriber = subject;
    }
}
