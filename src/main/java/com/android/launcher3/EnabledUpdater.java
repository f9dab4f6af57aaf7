/*
 * Runnable that stores a target and a Boolean and, when run, passes both to applyEnabled with true
 * as the second argument.
 */
package com.android.launcher3;

public final class EnabledUpdater implements Runnable {
    public final PreferenceTarget target;
    public final Boolean enabled;

    public EnabledUpdater(PreferenceTarget target, Boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        target.applyEnabled(enabled, true);
    }
}
