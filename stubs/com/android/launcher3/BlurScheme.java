// Stand-in: a renamed piece of the hoko blur library (not served): a blur of a given radius on a
// bitmap scaled down by scale, here a three-pass box blur in Java for every scheme.
package com.android.launcher3;

import android.graphics.Bitmap;

public abstract class BlurScheme {
    public int radius;
    public float scale;

    protected BlurScheme(BlurOptions options) {
        radius = options.radius;
        scale = options.scale;
    }

    /**
     * In this stub, concurrent is ignored and scale is never used: the full-size bitmap gets a
     * three-pass box blur on one thread, whereas the hoko blur library first scales it down by its
     * sample factor.
     */
    public Bitmap blur(Bitmap bitmap, boolean concurrent) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            pass(pixels, temp, w, h, true);
            pass(temp, pixels, w, h, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private void pass(int[] src, int[] dst, int w, int h, boolean rows) {
        int lines = rows ? h : w, length = rows ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
                    int c = src[rows ? line * w + k : k * w + line];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                dst[rows ? line * w + i : i * w + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
