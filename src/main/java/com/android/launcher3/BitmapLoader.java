package com.android.launcher3;

import android.graphics.Bitmap;

/**
 * Named bitmap transform that completes through the supplied continuation.
 */
public interface BitmapLoader {
    String getName();

    Object transform(IconContext iconContext, Bitmap bitmap, IconKey iconKey, Continuation2<? super Bitmap> continuation);
}
