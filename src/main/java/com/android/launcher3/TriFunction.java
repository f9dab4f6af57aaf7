/*
 * Function of three arguments returning R, typed as a Kotlin Function.
 */
package com.android.launcher3;

import kotlin.Function;

public interface TriFunction<P1, P2, P3, R> extends Function<R> {

  R apply(P1 p1, P2 p2, P3 p3);
}
