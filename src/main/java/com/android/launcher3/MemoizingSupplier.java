/*
 * Wraps a provider so the first get runs the delegate once and later calls return the stored
 * result. toString shows the result or the delegate.
 */
package com.android.launcher3;

import java.io.Serializable;
import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MemoizingSupplier<T> implements ValueProvider<T>, Serializable {
    @NullableDecl
    public transient T value;
    public final ValueProvider<T> delegate;
    /**
     * The transient state means a deserialized copy starts uninitialized and calls its delegate
     * again.
     */
    public transient volatile boolean initialized;

    public MemoizingSupplier(ValueProvider<T> provider) {
        this.delegate = Objects.requireNonNull(provider);
    }

    @Override
    public final T get() {
        // Double-checked locking: the volatile flag is set after value, so a reader that sees true
        // also sees the value. A null result is cached too.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    T t = this.delegate.get();
                    this.value = t;
                    this.initialized = true;
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj;
        if (this.initialized) {
            String valueText = String.valueOf(this.value);
            // Example: after the delegate returned 7, toString gives "Suppliers.memoize(<supplier
            // that returned 7>)".
            obj = StringHelper.newBuilderWithCapacity(valueText.length() + 25, "<supplier that returned ", valueText, ">");
        } else {
            obj = this.delegate;
        }
        String valueOf = String.valueOf(obj);
        return StringHelper.newBuilderWithCapacity(valueOf.length() + 19, "Suppliers.memoize(", valueOf, ")");
    }
}
