/*
 * Lets an implementation decide how a value provider is invoked, returning its result.
 */
package com.android.launcher3;

public interface CallbackRunner {
    <T> T runProvider(ValueProvider<T> v);

    interface ValueProvider<T> {
        T provide();
    }
}
