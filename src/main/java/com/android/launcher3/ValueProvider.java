package com.android.launcher3;

/**
 * Supplies a value.
 */
public interface ValueProvider<T> {

    /**
     * Returns the supplied value.
     */
    public T get();
}
