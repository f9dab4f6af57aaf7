// Stand-in: the launcher base's window bounds helper (host program, not in this repository).
package com.android.launcher3;

import android.content.res.Resources;
import android.graphics.Rect;

public final class WindowBoundsUtils {
    private WindowBoundsUtils() {
    }

    /** The full screen's bounds. */
    public static void fillWindowBounds(Rect out) {
        out.set(0, 0, Resources.getSystem().getDisplayMetrics().widthPixels,
                Resources.getSystem().getDisplayMetrics().heightPixels);
    }
}
