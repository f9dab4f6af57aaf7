package com.android.launcher3;

/**
 * Joins an Observer of V and a Consumer over T and V.
 */
public interface TypeConverter<T, V> extends Observer<V>, Consumer<T, V> {

    Builder<T, V> builder();

    interface Builder<T, V> extends ValueSetter, Consumer {
    }
}
