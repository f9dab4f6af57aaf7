/*
 * When run, copies a LauncherSession's pending value into its current value, so that update can be
 * posted or scheduled as a task.
 */
package com.android.launcher3;

public final class FieldSyncRunnable implements Runnable {
    public final LauncherSession target;

    public FieldSyncRunnable(LauncherSession target) {
        this.target = target;
    }

    @Override
    public final void run() {
        LauncherSession launcherSession = target;
        // Applies the pending value to the session.
        launcherSession.currentValue = launcherSession.pendingValue;
    }
}
