/*
 * Mutable single-field box whose value can be read and replaced.
 */
package com.android.launcher3;

public class ValueHolder<T> {
    public T value;
}
