package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A bitmap icon with an optional overlay scaled about the bounds' centre. It reschedules itself on
 * whole-second boundaries.
 */
public final class PulsingIconDrawable extends FastBitmapDrawable implements Runnable {

    public IconOverlayState animState;

    public PulsingIconDrawable(Bitmap icon, IconOverlayState animState1) {
        super(icon, 0);
        this.animState = animState1;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Without state, only the plain bitmap is drawn and nothing is scheduled.
        if (this.animState == null) {
            return;
        }
        IconOverlayState animState1 = this.animState;
        animState1.update();
        Rect rect = getBounds();
        IconOverlayState state = this.animState;
        float f = state.scale;
        IconOverlayState state2 = this.animState;
        // The scale is applied after the bitmap is drawn, so only the overlay is scaled, by the
        // same factor on both axes.
        int saveCount = canvas.save();
        canvas.scale(f, state2.scale, rect.exactCenterX(), rect.exactCenterY());
        IconOverlayState state3 = this.animState;
        Drawable drawable = state3.overlay;
        if (drawable != null) {
            drawable.draw(canvas);
        }
        canvas.restoreToCount(saveCount);
        // Redraw on the next full second
        unscheduleSelf(this);
        long uptimeMillis = SystemClock.uptimeMillis();
        // Round down to the current second and add one: at uptime 12345 ms, the next run is at
        // 13000.
        scheduleSelf(this, (uptimeMillis - (uptimeMillis % 1000)) + 1000);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Keeps the overlay bounds equal to the icon bounds.
        super.onBoundsChange(bounds);
        if (this.animState != null) {
            IconOverlayState animState1 = this.animState;
            if (animState1.overlay != null) {
                IconOverlayState state = this.animState;
                Drawable drawable = state.overlay;
                drawable.setBounds(bounds);
            }
        }
    }

    @Override
    public void run() {
        IconOverlayState state = this.animState;
        // With no state, or when update returns false, wait for the next second. Otherwise
        // invalidate, and draw schedules the next tick.
        if (state == null || (state != null && !state.update())) {
            unscheduleSelf(this);
            long uptimeMillis = SystemClock.uptimeMillis();
            scheduleSelf(this, (uptimeMillis - (uptimeMillis % 1000)) + 1000);
            return;
        }
        invalidateSelf();
    }
}
