// Stand-in: the launcher base's widget preview image (host program, not in this repository): the preview
// bitmap drawn centered, scaled down to fit.
package com.android.launcher3.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class WidgetImageView extends View {
    public Bitmap source;
    public final RectF bounds = new RectF();

    public WidgetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Where the bitmap is drawn in the view. */
    public void updateBounds() {
        if (source == null) {
            bounds.setEmpty();
            return;
        }
        float scale = Math.min(1f, Math.min((float) getWidth() / source.getWidth(), (float) getHeight() / source.getHeight()));
        float w = source.getWidth() * scale;
        float h = source.getHeight() * scale;
        bounds.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source != null) {
            updateBounds();
            canvas.drawBitmap(source, null, bounds, null);
        }
    }
}
