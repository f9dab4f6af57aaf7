// Stand-in for the hoko blur library's bitmap helper (not served): scales a bitmap down by a factor.
package com.hoko.blur.util;

import android.graphics.Bitmap;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    public static Bitmap scale(Bitmap bitmap, float factor) {
        int w = Math.max(1, Math.round(bitmap.getWidth() / factor));
        int h = Math.max(1, Math.round(bitmap.getHeight() / factor));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
