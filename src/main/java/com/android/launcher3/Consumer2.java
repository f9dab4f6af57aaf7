package com.android.launcher3;

/**
 * Receives a value of type {@code S}.
 */
public abstract class Consumer2<S> {

    /**
     * Handles the given value.
     */
    public abstract void accept(S result);

}
