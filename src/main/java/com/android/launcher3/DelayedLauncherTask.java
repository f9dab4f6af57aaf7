/*
 * Runnable that, when run, asks the launcher's state manager to go to the normal state, passing
 * 500 milliseconds.
 */
package com.android.launcher3;

public final class DelayedLauncherTask implements Runnable {
    public final Launcher launcher;

    public DelayedLauncherTask(final Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        this.launcher.stateManager.goToState(LauncherState.NORMAL, 500L);
    }
}
