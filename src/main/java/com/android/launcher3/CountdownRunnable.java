/*
 * Counts down the owning IconCache's pendingUpdates and calls ExecutorProvider.signalIdle(10) once
 * the count is zero or below.
 */
package com.android.launcher3;

public final class CountdownRunnable implements Runnable {
    public final IconCache owner;

    public CountdownRunnable(IconCache iconCache) {
        this.owner = iconCache;
    }

    @Override
    public final void run() {
        IconCache iconCache = this.owner;
        iconCache.pendingUpdates--;
        if (iconCache.pendingUpdates <= 0) {
            ExecutorProvider.signalIdle(10);
        }
    }
}
