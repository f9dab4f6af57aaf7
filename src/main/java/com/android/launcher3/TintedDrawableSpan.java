/*
 * Text span that draws a drawable tinted to the paint color of each draw, sized in getSize to a
 * square as tall as the font's top-to-bottom extent.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/**
 * A {@link DynamicDrawableSpan} that supports on-the-fly recoloring.
 */
public class TintedDrawableSpan extends DynamicDrawableSpan {
    public final Drawable drawable;
    public int lastColor;

    public TintedDrawableSpan(Context context, int drawable) {
        super(DynamicDrawableSpan.ALIGN_BOTTOM);
        this.drawable = context.getDrawable(drawable);
        // Starting at 0 gives the drawable a 0 tint until the first draw sets the paint color.
        this.lastColor = 0;

        this.drawable.setTint(lastColor);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {
        final int color = paint.getColor();
        // Caching the last color skips setTint when the paint color has not changed between draws.
        if (lastColor != color) {
            lastColor = color;
            drawable.setTint(lastColor);
        }

        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt metrics = fm;
        // Falls back to the paint's own font metrics, so a size can be computed even without fm.
        if (fm == null) {
            metrics = paint.getFontMetricsInt();
        }

        // Example: top -30 and bottom 8 give a square bounds of 38 by 38.
        final int size = metrics.bottom - metrics.top;
        drawable.setBounds(0, 0, size, size);

        // Bounds are set first because super.getSize measures the drawable from its bounds.
        return super.getSize(paint, text, start, end, metrics);
    }
}
