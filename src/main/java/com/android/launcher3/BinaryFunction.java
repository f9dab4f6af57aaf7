package com.android.launcher3;

/**
 * Two-argument function that also satisfies the Callable2 contract.
 */
public interface BinaryFunction<P1, P2, R> extends Callable2<R> {
    R apply(P1 p1, P2 p2);
}
