// Stand-in: the launcher base's loaded icon and its color (host program, not in this repository).
package com.android.launcher3;

import android.graphics.Bitmap;

public class IconInfo {
    public final Bitmap iconBitmap;
    public final int iconColor;

    public IconInfo(Bitmap iconBitmap, int iconColor) {
        this.iconBitmap = iconBitmap;
        this.iconColor = iconColor;
    }
}
