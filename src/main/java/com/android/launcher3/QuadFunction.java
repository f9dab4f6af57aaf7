package com.android.launcher3;

import kotlin.Function;

/**
 * A function type over four parameters.
 */
public interface QuadFunction<P1, P2, P3, P4, R> extends Function<R> {
}
