/*
 * Shared Runnable whose run method does nothing; INSTANCE can be reused freely.
 */
package com.android.launcher3;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
        // NO OP
    }
}
