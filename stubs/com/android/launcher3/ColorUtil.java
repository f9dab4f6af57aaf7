// Stand-in: the launcher base's color helper (host program, not in this repository).
package com.android.launcher3;

import androidx.core.graphics.ColorUtils;

public final class ColorUtil {
    private ColorUtil() {
    }

    /** The color with this alpha (0-255). */
    public static int setAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, Math.max(0, Math.min(255, alpha)));
    }
}
