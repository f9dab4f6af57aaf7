// Stand-in for the launcher base's item database contract (host program, not in this repository):
// the container ids of the desktop and the dock. Only the members the app calls.
package com.android.launcher3;

public final class LauncherSettings {
    public static final class Favorites {
        public static final long CONTAINER_DESKTOP = -100;
        public static final long CONTAINER_HOTSEAT = -101;
    }
}
