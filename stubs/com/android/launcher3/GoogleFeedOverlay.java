// Stand-in: the launcher base's Google feed overlay glue (host program, not in this repository): the
// overlay the home screen scrolls to left of its first page, driven by the feed client.
package com.android.launcher3;

public final class GoogleFeedOverlay {
    private GoogleFeedOverlay() {
    }

    /** The workspace's overlay callbacks; controller is the feed app's client. */
    public static class GoogleFeedCallback extends LauncherOverlay {
        public final LauncherClient controller;

        public GoogleFeedCallback(LauncherClient controller) {
            this.controller = controller;
        }
    }
}
