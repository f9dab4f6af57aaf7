// Stand-in: the launcher base's widget preview loader (host program, not in this repository): a widget's
// preview image (or its app icon), at most maxWidth wide.
package com.android.launcher3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class WidgetPreviewLoader {
    public Bitmap generateWidgetPreview(Context context, CellSizedWidgetInfo info, int maxWidth, Bitmap reuse,
            int[] outWidth) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        Drawable image = info.loadPreviewImage(context, dpi);
        Drawable preview = image != null ? image : info.loadIcon(context, dpi);
        int w = Math.max(1, Math.min(maxWidth, preview.getIntrinsicWidth() > 0 ? preview.getIntrinsicWidth() : maxWidth));
        int h = preview.getIntrinsicWidth() > 0 ? Math.max(1, w * preview.getIntrinsicHeight() / preview.getIntrinsicWidth()) : w;
        if (outWidth != null) {
            outWidth[0] = w;
        }
        return BitmapRenderer.createBitmap(w, h, canvas -> {
            preview.setBounds(0, 0, w, h);
            preview.draw(canvas);
        });
    }
}
