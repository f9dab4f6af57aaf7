package com.android.launcher3;

/**
 * Transformation from an input of type {@code TInput} to a result of type {@code TResult}.
 */
public interface Transformer<TInput, TResult> {
}
