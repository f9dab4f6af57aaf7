// Stand-in for the launcher base's icon drawable (host program, not in this repository): an icon
// bitmap drawn into its bounds, greyed while the app is disabled. Only the members the app calls.
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws its bitmap scaled into the bounds, which start at the bitmap's size; setIsDisabled swaps
 * in a zero-saturation colour filter, and setColorFilter overwrites that same paint's filter.
 */
public class FastBitmapDrawable extends Drawable {
    public final Bitmap mBitmap;
    public final int mIconColor;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private boolean mIsDisabled;

    public FastBitmapDrawable(ItemInfoWithIcon info) {
        this(info.iconBitmap, info.iconColor);
    }

    public FastBitmapDrawable(Bitmap bitmap, int iconColor) {
        mBitmap = bitmap;
        mIconColor = iconColor;
        if (bitmap != null) setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmap != null) canvas.drawBitmap(mBitmap, null, getBounds(), mPaint);
    }

    public void setIsDisabled(boolean isDisabled) {
        if (mIsDisabled == isDisabled) return;
        mIsDisabled = isDisabled;
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        mPaint.setColorFilter(isDisabled ? new ColorMatrixColorFilter(grey) : null);
        invalidateSelf();
    }

    public boolean isDisabled() {
        return mIsDisabled;
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap == null ? 0 : mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap == null ? 0 : mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public ColorFilter getColorFilter() {
        return mPaint.getColorFilter();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
