package com.android.launcher3;

/**
 * Keeps the listener passed at construction for subclasses to read through subscriber.
 */
public abstract class BaseStateHolder<A extends Api.Key, L> {

    public final Callbacks.Listener<L> subscriber;

    public BaseStateHolder(Callbacks.Listener<L> subject) {
        this.subscriber = subject;
    }
}
