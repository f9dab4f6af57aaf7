// Stand-in: the launcher base's fast scroller popup background (host program, not in this repository): a
// bubble rounded on all corners but the one toward the thumb.
package com.android.launcher3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class PopupBackgroundDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean mRtl;

    public PopupBackgroundDrawable(int color, boolean rtl) {
        mPaint.setColor(color);
        mRtl = rtl;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF r = new RectF(getBounds());
        float radius = r.height() / 2;
        float[] radii = mRtl
                ? new float[]{radius, radius, radius, radius, radius, radius, 0, 0}
                : new float[]{radius, radius, radius, radius, 0, 0, radius, radius};
        Path path = new Path();
        path.addRoundRect(r, radii, Path.Direction.CW);
        canvas.drawPath(path, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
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
