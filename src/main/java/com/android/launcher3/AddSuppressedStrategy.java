/*
 * A SuppressStrategy that attaches the inner throwable to the outer one using
 * Throwable.addSuppressed.
 */
package com.android.launcher3;

public final class AddSuppressedStrategy extends SuppressStrategy {
    @Override
    public final void suppress(Throwable outer , Throwable inner) {
        outer.addSuppressed(inner);
    }
}
