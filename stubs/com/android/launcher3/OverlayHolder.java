// Stand-in: the launcher base's holder of the Google feed overlay (host program, not in this repository).
package com.android.launcher3;

public class OverlayHolder {
    public final LauncherOverlay overlay;

    public OverlayHolder(LauncherOverlay overlay) {
        this.overlay = overlay;
    }
}
