// Stand-in: the launcher base's package-update model task (host program, not in this repository):
// op (1 add, 2 update, 3 remove, 4 unavailable, ..., 8 reload) for the packages of one user.
package com.android.launcher3;

import android.os.UserHandle;

public class PackageUpdateEvent {
    public final int op;
    public final UserHandle user;
    public final String[] packages;

    public PackageUpdateEvent(int op, UserHandle user, String... packages) {
        this.op = op;
        this.user = user;
        this.packages = packages;
    }

    /** Runs on the model's worker thread: the apps are loaded again, through the app filter. */
    public void execute(LauncherModel model) {
        // This stub ignores op and packages: every event reloads all the apps, while Launcher3's
        // task acts by op.
        model.loadApps();
    }
}
