// Stand-in: the launcher base's live widget preview (host program, not in this repository): the widget's
// own views drawn into a bitmap at most maxWidth wide.
package com.android.launcher3.dragndrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.android.launcher3.CellSizedWidgetInfo;

public final class LivePreviewWidgetCell {
    private LivePreviewWidgetCell() {
    }

    /** null when the views cannot be shown here. */
    public static Bitmap generateFromRemoteViews(Context context, RemoteViews views, CellSizedWidgetInfo info,
            int maxWidth, int[] outWidth) {
        View v;
        try {
            v = views.apply(context, new FrameLayout(context));
        } catch (RuntimeException e) {
            return null;
        }
        v.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = v.getMeasuredWidth();
        int h = v.getMeasuredHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        v.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        if (outWidth != null) {
            outWidth[0] = w;
        }
        return bitmap;
    }
}
