// Stand-in: the launcher base's check before a widget is dragged from the tray (host program, not in
// this repository).
package com.android.launcher3;

public final class WidgetDragHelper {
    private WidgetDragHelper() {
    }

    /** Widgets can be placed while the desktop is unlocked. */
    public static boolean isDragEnabled(Launcher launcher) {
        return !launcher.isLocked();
    }
}
