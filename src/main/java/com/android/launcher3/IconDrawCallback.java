/*
 * Holds a target, a bitmap and an item until the renderer calls draw. It then paints the bitmap
 * through the target's bitmap painter and draws a FastBitmapDrawable built from the item through
 * the same target.
 */
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Callback that draws the bitmap and then the item's icon on the canvas
 */
public final class IconDrawCallback implements BitmapRenderer.Drawer {

    public final LauncherIcons target;
    public final Bitmap bitmap;
    public final ItemInfoWithIcon info;

    public IconDrawCallback(LauncherIcons target, Bitmap bitmap, ItemInfoWithIcon info) {
        this.target = target;
        this.bitmap = bitmap;
        this.info = info;
    }

    @Override
    public final void draw(Canvas canvas) {
        LauncherIcons target = this.target;
        Bitmap bitmap = this.bitmap;
        ItemInfoWithIcon info = this.info;
        // Painted first so that the icon drawn on the next line lands on top of it.
        target.getBitmapPainter().drawBitmap(bitmap, canvas);
        target.drawIcon(canvas, new FastBitmapDrawable(info));
    }
}
