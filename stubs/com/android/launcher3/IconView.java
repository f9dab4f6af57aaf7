// Stand-in for the launcher base's drag view (host program, not in this repository), its adaptive-icon
// part: the dragged icon drawn as a background and a foreground layer cut to the icon's mask (the layers
// shifted by the drag's extra insets), with the badge on top. AdaptiveIconLoader fills it.
package com.android.launcher3;

import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class IconView extends View {
    public final Launcher launcher;
    /** The view the drag started from. */
    public final View view;
    public Drawable iconDrawable;
    public Drawable backgroundDrawable;
    public Drawable foregroundDrawable;
    public ExtraInset offsetX;
    public ExtraInset offsetY;
    public Path path;
    public Path maskPath;
    /** The icon itself is drawn (not a folder's preview). */
    public boolean plainIcon;
    public boolean hasMask;
    public ColorMatrixColorFilter disabledColorFilter;
    public ColorMatrixColorFilter disabledFilter;

    public IconView(Launcher launcher, View view) {
        super(launcher);
        this.launcher = launcher;
        this.view = view;
    }

    /** Draws again with the mask and the disabled filter just set. */
    public void refresh() {
        ColorMatrixColorFilter filter = disabledColorFilter != null ? disabledColorFilter : disabledFilter;
        for (Drawable d : new Drawable[]{backgroundDrawable, foregroundDrawable, iconDrawable}) {
            if (d != null) d.setColorFilter(filter);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path mask = path != null ? path : maskPath;
        if (mask != null && backgroundDrawable != null && foregroundDrawable != null) {
            int save = canvas.save();
            canvas.clipPath(mask);
            canvas.translate(offsetX == null ? 0 : offsetX.value, offsetY == null ? 0 : offsetY.value);
            backgroundDrawable.draw(canvas);
            foregroundDrawable.draw(canvas);
            canvas.restoreToCount(save);
        }
        if (iconDrawable != null) iconDrawable.draw(canvas);
    }

    /** How far the layers may shift while dragged (up to range px); value is the shift now. */
    public static class ExtraInset {
        public final IconView view;
        public final float range;
        public float value;

        public ExtraInset(IconView view, float range) {
            this.view = view;
            this.range = range;
        }
    }

    /** A transparent drawable of a fixed size (no badge). */
    public static class EmptyDrawable extends ColorDrawable {
        private final int size;

        public EmptyDrawable(int size) {
            super(0);
            this.size = size;
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }
    }
}
