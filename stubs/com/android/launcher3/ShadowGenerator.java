// Stand-in: the launcher base's shadow painter (host program, not in this repository): a rounded
// shape in one colour with a key and an ambient shadow. Only the members the app calls.
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class ShadowGenerator {
    public static class Builder {
        public final RectF bounds = new RectF();
        public final int color;
        public int ambientShadowAlpha = 30;
        public int keyShadowAlpha = 61;
        public float shadowBlur;
        public float keyShadowDistance;

        public Builder(int color) {
            this.color = color;
        }

        /** A width x height shape with corner radius, centred in a bitmap wide enough for its shadow. */
        public Bitmap createBitmap(int width, int height, float radius) {
            int center = Math.max(Math.round(width / 2f + shadowBlur), Math.round(height / 2f + shadowBlur + keyShadowDistance));
            bounds.set(0, 0, width, height);
            bounds.offsetTo(center - width / 2f, center - height / 2f);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(center * 2, 1), Math.max(center * 2, 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            if (shadowBlur > 0) {
                paint.setShadowLayer(shadowBlur, 0, keyShadowDistance, Color.argb(keyShadowAlpha, 0, 0, 0));
                canvas.drawRoundRect(bounds, radius, radius, paint);
                paint.setShadowLayer(shadowBlur, 0, 0, Color.argb(ambientShadowAlpha, 0, 0, 0));
            }
            canvas.drawRoundRect(bounds, radius, radius, paint);
            canvas.setBitmap(null);
            return bitmap;
        }
    }

    /** Draws the icon with a soft shadow of its shape under it. */
    public void drawBitmap(Bitmap icon, Canvas out) {
        Paint blur = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        blur.setMaskFilter(new android.graphics.BlurMaskFilter(Math.max(1f, icon.getWidth() / 48f),
                android.graphics.BlurMaskFilter.Blur.NORMAL));
        int[] offset = new int[2];
        Bitmap shadow = icon.extractAlpha(blur, offset);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Only one shadow is drawn, at alpha 30 and with no offset; Launcher3's ShadowGenerator
        // also draws a second, key shadow at alpha 61, shifted down under the icon.
        paint.setAlpha(30);
        out.drawBitmap(shadow, offset[0], offset[1], paint);
        out.drawBitmap(icon, 0, 0, null);
    }
}
