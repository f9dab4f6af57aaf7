/*
 * Renders a view into a new ARGB_8888 bitmap that has the view's current size.
 */
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a folder icon view into a bitmap, as the edit sheet shows it. */
public final class FolderPreviewUtils {
    private FolderPreviewUtils() {
    }

    public static Bitmap createPreview(View folderIcon) {
        // A view that has not been laid out yet has size 0, and createBitmap rejects zero sizes,
        // so each side is at least 1 pixel.
        int w = Math.max(folderIcon.getWidth(), 1);
        int h = Math.max(folderIcon.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        folderIcon.draw(new Canvas(bitmap));
        return bitmap;
    }
}
