// Stand-in: the launcher base's icon bitmap and its color (host program, not in this repository).
package com.android.launcher3;

import android.graphics.Bitmap;

public class BitmapInfo {
    public final Bitmap icon;
    public final int color;

    public BitmapInfo(Bitmap icon, int color) {
        this.icon = icon;
        this.color = color;
    }
}
