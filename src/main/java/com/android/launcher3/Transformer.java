/*
 * Converter contract: callers check accepts before calling transform to produce a V.
 */
package com.android.launcher3;

public interface Transformer<T, V> {
    boolean accepts(T t);

    V transform(T t);
}
