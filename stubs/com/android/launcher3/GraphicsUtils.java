// Stand-in: small graphics helpers of the launcher base (host program, not in this repository).
package com.android.launcher3;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public final class GraphicsUtils {
    private GraphicsUtils() {
    }

    /** The system's animator duration scale. */
    public static float getDurationScale() {
        return ValueAnimator.getDurationScale();
    }

    public static boolean isRtl(Resources res) {
        return res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static float dpToPx(float dp, DisplayMetrics metrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
