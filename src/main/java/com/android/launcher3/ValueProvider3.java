/*
 * Generic supplier contract that returns a value of type T from each get call.
 */
package com.android.launcher3;

public interface ValueProvider3<T> {
    T get();
}
