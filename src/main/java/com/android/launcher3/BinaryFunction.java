/*
 * Java-side two-argument function type that restates the invoke method of Kotlin's Function2.
 */
package com.android.launcher3;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction<P1, P2, R> extends Function2<P1, P2, R> {
    R invoke(P1 p1, P2 p2);
}
