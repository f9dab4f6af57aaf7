/*
 * Single-method supplier of a value of type T, read through getValue.
 */
package com.android.launcher3;

public interface LazyValue<T> {
    T getValue();
}
