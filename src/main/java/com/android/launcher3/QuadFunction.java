package com.android.launcher3;

/**
 * A function type over four parameters.
 */
public interface QuadFunction<P1, P2, P3, P4, R> extends Callable2<R> {
}
