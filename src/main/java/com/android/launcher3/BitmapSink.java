/*
 * Receives bitmaps to acquire, release or update; release answers with a boolean.
 */
package com.android.launcher3;

import android.graphics.Bitmap;

public interface BitmapSink {
    boolean release(Bitmap bitmap);

    void acquire(Bitmap bitmap);

    void update(Bitmap bitmap, boolean flag);
}
