// Stand-in for the launcher base's feed glue (host program, not in this repository): it owns the
// Google feed client of the home activity.
package com.android.launcher3;

public class NexusLauncher {
    public final Launcher mLauncher;
    public final LauncherClient mClient = new LauncherClient();

    public NexusLauncher(Launcher launcher) {
        mLauncher = launcher;
        // The workspace's feed page is driven by this client.
        launcher.defaultOverlay = new GoogleFeedOverlay.GoogleFeedCallback(mClient);
    }
}
