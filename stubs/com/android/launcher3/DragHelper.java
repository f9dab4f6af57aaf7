// Stand-in: the launcher base's item long-press helper (host program, not in this repository).
package com.android.launcher3;

import android.view.View;

public final class DragHelper {
    /** The kind of drag a long press starts (0: move the item). */
    public static int mode;

    private DragHelper() {
    }

    /** Items move only while the desktop is unlocked and loaded. */
    public static boolean canStartDrag(Launcher launcher) {
        return !launcher.isLocked() && !launcher.isBusy();
    }

    public static void beginDrag(View v, Launcher launcher, ItemInfo info, GestureState options) {
        launcher.dragHost.startDrag(v, info, options);
    }
}
