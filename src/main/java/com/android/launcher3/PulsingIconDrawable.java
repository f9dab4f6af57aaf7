/*
 * Draws a bitmap icon and then an optional overlay from an IconOverlayState, scaled about the
 * icon's centre. The drawable is its own Runnable: each draw and each idle run schedules it again
 * at the next whole second of uptime. A run invalidates only when the state's update reports a
 * change, and that redraw schedules the next tick.
 */
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class PulsingIconDrawable extends FastBitmapDrawable implements Runnable {

    public IconOverlayState animState;

    public PulsingIconDrawable(Bitmap icon, IconOverlayState animState) {
        super(icon, 0);
        this.animState = animState;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (this.animState == null) {
            return;
        }
        this.animState.update();
        Rect rect = getBounds();
        int saveCount = canvas.save();
        // Scaling around the bounds' centre keeps the overlay centred as the scale changes.
        canvas.scale(this.animState.scale, this.animState.scale, rect.exactCenterX(), rect.exactCenterY());
        Drawable drawable = this.animState.overlay;
        if (drawable != null) {
            drawable.draw(canvas);
        }
        canvas.restoreToCount(saveCount);
        // Redraw on the next full second
        unscheduleSelf(this);
        long uptimeMillis = SystemClock.uptimeMillis();
        // Rounds down to a whole second and adds one, so an uptime of 12345 ms schedules the next
        // run at 13000 ms.
        scheduleSelf(this, (uptimeMillis - (uptimeMillis % 1000)) + 1000);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (this.animState != null) {
            if (this.animState.overlay != null) {
                // Keeps the overlay's bounds equal to the icon's.
                this.animState.overlay.setBounds(bounds);
            }
        }
    }

    @Override
    public void run() {
        IconOverlayState state = this.animState;
        // With no state or no change, the drawable schedules itself again without redrawing.
        if (state == null || !state.update()) {
            unscheduleSelf(this);
            long uptimeMillis = SystemClock.uptimeMillis();
            scheduleSelf(this, (uptimeMillis - (uptimeMillis % 1000)) + 1000);
            return;
        }
        invalidateSelf();
    }
}
