/*
 * Drawable that fills one rounded-rectangle path with its paint. updatePath rebuilds the path from
 * rect and radii. setRect, which onBoundsChange also calls, rebuilds the path and redraws only
 * when an edge moved. Whatever shader or colour the paint holds is what gets drawn, and alpha and
 * the colour filter act on that same paint.
 */
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The drawer's custom background: a sheet with rounded corners filled by the paint's shader (the
 * blurred wallpaper).
 */
public final class ScrimDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Path path = new Path();
    public final RectF rect = new RectF();
    /** x and y radius of the top left, top right, bottom right and bottom left corners. */
    public final float[] radii = new float[8];
    public CornerRadii cornerRadii = new CornerRadii(0f, 0f);
    public Bitmap shaderBitmap;

    /**
     * Value type whose top corners share one radius and whose bottom corners share another. For
     * example, new CornerRadii(16f, 0f) rounds only the top.
     */
    public static final class CornerRadii {
        public final float topLeft;
        public final float topRight;
        public final float bottomRight;
        public final float bottomLeft;

        public CornerRadii(float top, float bottom) {
            topLeft = topRight = top;
            bottomRight = bottomLeft = bottom;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof CornerRadii)) {
                return false;
            }
            CornerRadii o = (CornerRadii) other;
            return topLeft == o.topLeft && topRight == o.topRight && bottomRight == o.bottomRight && bottomLeft == o.bottomLeft;
        }

        @Override
        public int hashCode() {
            // Top-left and bottom-left stand for both pairs, because each pair is equal, so equal
            // objects always hash equal.
            return Float.hashCode(topLeft) * 31 + Float.hashCode(bottomLeft);
        }
    }

    /** The sheet's outline from the rect and the radii; invalidate redraws it. */
    public void updatePath(boolean invalidate) {
        path.reset();
        // radii must hold eight values in the documented order. While they are all zero, as after
        // construction, the outline is a plain rectangle.
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // With false, the new path shows only at the next redraw started elsewhere.
        if (invalidate) {
            invalidateSelf();
        }
    }

    public void setRect(float left, float top, float right, float bottom) {
        // The same rect set again rebuilds nothing and causes no redraw.
        if (rect.left != left || rect.top != top || rect.right != right || rect.bottom != bottom) {
            rect.set(left, top, right, bottom);
            updatePath(true);
        }
    }

    @Override
    protected void onBoundsChange(android.graphics.Rect bounds) {
        // The integer bounds become the float rect, so the sheet fills the drawable's bounds until
        // setRect gives another rect.
        setRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // An unchanged alpha causes no redraw.
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The rounded corners leave transparent pixels, so whatever lies behind must still be
        // drawn.
        return PixelFormat.TRANSLUCENT;
    }
}
