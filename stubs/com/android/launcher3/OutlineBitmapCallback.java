// Stand-in: the launcher base's drawing of a dragged view into its outline bitmap (host program, not in
// this repository).
package com.android.launcher3;

import android.graphics.Canvas;

public class OutlineBitmapCallback implements BitmapRenderer.Drawer {
    public final OutlineGenerator generator;

    public OutlineBitmapCallback(OutlineGenerator generator) {
        this.generator = generator;
    }

    @Override
    public void draw(Canvas canvas) {
        generator.drawWithScale(canvas, 1f);
    }
}
