package com.android.launcher3;

/**
 * Marker interface joining Producer and Callable2 for the same result type.
 */
public interface ResultHandler<R> extends Producer<R>, Callable2<R> {
}
