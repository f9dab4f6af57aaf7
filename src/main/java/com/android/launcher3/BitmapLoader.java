/*
 * A named bitmap transform, written as a Kotlin suspend function through its Continuation
 * parameter.
 */
package com.android.launcher3;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

public interface BitmapLoader {
    String getName();

    Object transform(IconContext iconContext, Bitmap bitmap, IconKey iconKey, Continuation<? super Bitmap> continuation);
}
