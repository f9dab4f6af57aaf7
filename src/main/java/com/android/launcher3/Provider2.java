/*
 * Generic single-method interface that returns a value of type T.
 */
package com.android.launcher3;

public interface Provider2<T> {
    T get();
}
