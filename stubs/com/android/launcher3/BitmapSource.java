// Stand-in: the launcher base's source of a fallback icon (host program, not in this repository): the
// item's current bitmap, used when no new icon can be loaded.
package com.android.launcher3;

import android.graphics.Bitmap;

public class BitmapSource {
    public final Bitmap bitmap;

    public BitmapSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
