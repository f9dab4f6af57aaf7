/*
 * Paints a shadow that stretches in width from a small bitmap tile. The left and right parts keep
 * their pixel width, and only the single centre column is stretched over the remaining span. The
 * rect and rectF fields are reused as source and target bounds for every draw call instead of
 * allocating new ones. drawShadowEdge draws only the two side parts, for rows the caller has
 * already set in rect and rectF.
 */
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws the dock shadow from its tile: the tile's left and right halves as they are, its middle
 * column stretched between them.
 */
public final class ShadowHelper {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /** The part of the tile drawn next. */
    public final Rect rect = new Rect();
    /** Where it is drawn. */
    public final RectF rectF = new RectF();

    /** The tile's full height, from left to right at top. */
    public void drawShadow(Bitmap tile, Canvas canvas, float left, float top, float right) {
        int width = tile.getWidth();
        int half = width / 2;
        // Example: a 9 px wide tile gives half 4, so columns 0..3 are drawn unscaled from left to
        // left+4.
        rect.set(0, 0, half, tile.getHeight());
        rectF.set(left, top, left + half, top + tile.getHeight());
        canvas.drawBitmap(tile, rect, rectF, paint);
        rect.left = half;
        // Column 4 alone is stretched from left+4 to right-4, because width-half-1 = 4 columns
        // remain for the right side.
        rect.right = half + 1;
        rectF.left = left + half;
        rectF.right = right - (width - half - 1);
        canvas.drawBitmap(tile, rect, rectF, paint);
        // Columns 5..8 are drawn at their own width and end exactly at right.
        rect.left = half + 1;
        rect.right = width;
        rectF.left = rectF.right;
        rectF.right = right;
        canvas.drawBitmap(tile, rect, rectF, paint);
    }

    /** The rows rect.top..rect.bottom of the tile's two sides, stretched over rectF.top..rectF.bottom. */
    public void drawShadowEdge(Bitmap tile, Canvas canvas, float left, float right) {
        int width = tile.getWidth();
        int half = width / 2;
        // The vertical bounds in rect and rectF are left as the caller set them; only the
        // horizontal bounds change here.
        rect.left = 0;
        rect.right = half;
        rectF.left = left;
        rectF.right = left + half;
        canvas.drawBitmap(tile, rect, rectF, paint);
        // This uses width - half, not half + 1, so for an odd width the centre column is skipped
        // and both sides are half wide: a 9 px tile draws columns 0..3 and 5..8.
        rect.left = width - half;
        rect.right = width;
        rectF.left = right - half;
        rectF.right = right;
        canvas.drawBitmap(tile, rect, rectF, paint);
    }
}
