package com.android.launcher3;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Color filter that applies the given color with {@link PorterDuff.Mode#SRC_ATOP}.
 */
public class SrcAtopColorFilter extends PorterDuffColorFilter {
    /**
     * Fills with color only where content is already drawn, keeping its alpha.
     */
    public SrcAtopColorFilter(int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
