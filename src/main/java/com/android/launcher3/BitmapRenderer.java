package com.android.launcher3;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;

/**
 * Renders into a bitmap. Where pictures are used, the drawing is recorded into a picture that is
 * then converted to a bitmap; otherwise it is drawn directly onto a bitmap-backed canvas.
 */
public class BitmapRenderer {
    /**
     * Fixed once at class load; it never changes at runtime.
     */
    public final static boolean usePicture = ActivityInfoUtils.isAtLeastP;

    public interface Drawer {
        /** Renders to the canvas provided. */
        void draw(Canvas canvas);
    }

    /**
     * Bitmap.createBitmap(Picture) needs API 28, so the picture path runs only when usePicture is
     * set.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public static Bitmap createBitmap(int width, int height, Drawer drawer) {
        if (!usePicture) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawer.draw(new Canvas(bitmap));
            return bitmap;
        }

        Picture picture = new Picture();
        drawer.draw(picture.beginRecording(width, height));
        // Recording must be ended before the picture is converted to a bitmap.
        picture.endRecording();
        return Bitmap.createBitmap(picture);
    }
}
