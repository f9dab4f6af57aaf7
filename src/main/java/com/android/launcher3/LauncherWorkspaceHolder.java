/*
 * Pairs a launcher with a workspace; the constructor casts the launcher to ProjektLauncher, so
 * other launcher types throw ClassCastException.
 */
package com.android.launcher3;

import projekt.launcher.ProjektLauncher;

public class LauncherWorkspaceHolder {
    public final ProjektLauncher launcher;
    public final Workspace workspace;

    public LauncherWorkspaceHolder(Launcher mLauncher, Workspace mWorkspace) {
        launcher = (ProjektLauncher) mLauncher;
        workspace = mWorkspace;
    }
}
