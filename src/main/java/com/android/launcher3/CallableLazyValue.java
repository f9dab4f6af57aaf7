/*
 * Wraps a Callable that yields a String as a lazy value: resolve calls it on demand and rethrows
 * any exception it throws wrapped in a RuntimeException.
 */
package com.android.launcher3;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.Callable;

public final class CallableLazyValue extends LazyValue2 {
    public CallableLazyValue(Callable<String> callable, DefaultConstructorMarker marker) {
        super(false, null, null);
        this.callable = callable;
    }

    @Override
    public String resolve() {
        try {
            return callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public final Callable<String> callable;
}
