/*
 * Stateless BiFunction that ignores its first argument and returns the second; INSTANCE is the
 * shared object.
 */
package com.android.launcher3;

import java.util.function.BiFunction;

/**
 * Returns the given progress unchanged.
 */
public final class ProgressFunction implements BiFunction {
    public static final ProgressFunction INSTANCE = new ProgressFunction();

    @Override
    public final Object apply(Object animators, Object anim) {
        return anim;
    }
}
