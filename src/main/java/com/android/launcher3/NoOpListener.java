/*
 * Shared ResettableListener instance whose value is always zero and whose reset does nothing.
 */
package com.android.launcher3;

public final class NoOpListener implements ResettableListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public int getValue() {
        return 0;
    }

    @Override
    public void onReset() {
    }
}
