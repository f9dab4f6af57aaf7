// Stand-in for the launcher base's icon normalizer (host program, not in this repository): the scale
// that makes an icon's visible part as large as other icons'. Only the members the app calls.
package com.android.launcher3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class IconNormalizer {
    private static final int SIZE = 48;
    /** The share of the icon square a normalized icon covers. */
    private static final float MAX_AREA_FACTOR = 380f / 576;
    private static IconNormalizer sInstance;

    public static synchronized IconNormalizer getInstance(Context context) {
        if (sInstance == null) sInstance = new IconNormalizer();
        return sInstance;
    }

    /** Scale of the icon so its visible bounds cover MAX_AREA_FACTOR of the square; at most 1. */
    public synchronized float getScale(Drawable d, RectF outBounds, Path path, boolean[] outMaskShape) {
        if (d == null) return 1f;
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ALPHA_8);
        android.graphics.Rect old = new android.graphics.Rect(d.getBounds());
        d.setBounds(0, 0, SIZE, SIZE);
        d.draw(new Canvas(bitmap));
        d.setBounds(old);
        int left = SIZE, top = SIZE, right = -1, bottom = -1;
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                if (Color_alpha(bitmap.getPixel(x, y)) > 40) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) return 1f;
        if (outBounds != null) {
            outBounds.set(left / (float) SIZE, top / (float) SIZE, 1 - (right + 1) / (float) SIZE,
                    1 - (bottom + 1) / (float) SIZE);
        }
        // This stub never reports the icon as matching the mask shape and ignores the path
        // argument, while Launcher3's normalizer compares the icon with the shape and can report
        // true.
        if (outMaskShape != null && outMaskShape.length > 0) outMaskShape[0] = false;
        float area = (right - left + 1) * (bottom - top + 1);
        return Math.min(1f, (float) Math.sqrt(MAX_AREA_FACTOR * SIZE * SIZE / area));
    }

    private static int Color_alpha(int color) {
        return color >>> 24;
    }
}
