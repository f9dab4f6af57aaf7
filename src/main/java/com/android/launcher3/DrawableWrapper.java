/*
 * Forwards drawing, state, level, bounds, tint, hotspot and size queries to the single Drawable
 * held in wrappedDrawable, so a subclass can override just the calls it changes. The wrapper also
 * registers itself as the wrapped drawable's callback and passes that drawable's invalidate and
 * schedule requests on as its own. This lets whatever hosts the wrapper redraw when the inner
 * drawable changes. Every forwarding method dereferences wrappedDrawable, so it must hold a
 * non-null drawable before the wrapper is drawn, measured or given state.
 */
package com.android.launcher3;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class DrawableWrapper extends Drawable implements Drawable.Callback {

    /**
     * Assigning this field directly skips the callback registration the constructor does, so the
     * new drawable's invalidations would not reach this wrapper.
     */
    public Drawable wrappedDrawable;

    public DrawableWrapper(Drawable drawable) {
        if (wrappedDrawable != null) {
            wrappedDrawable.setCallback(null);
        }
        wrappedDrawable = drawable;
        if (drawable != null) {
            // Needed so invalidateDrawable and the schedule methods below receive the inner
            // drawable's requests.
            drawable.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        wrappedDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int i) {
        wrappedDrawable.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        wrappedDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return wrappedDrawable.getOpacity();
    }

    @Override
    public int getChangingConfigurations() {
        return wrappedDrawable.getChangingConfigurations();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Ignores which drawable asked and invalidates the wrapper, which reports to the wrapper's
        // own callback, typically the host view.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Re-posts the inner drawable's animation step through the wrapper's callback, so the host
        // that owns the wrapper schedules it.
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || wrappedDrawable.setVisible(visible, restart);
    }

    @Override
    public void setHotspot(float x, float y) {
        wrappedDrawable.setHotspot(x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        wrappedDrawable.setHotspotBounds(left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] stateSet) {
        // Forwards instead of storing the state on the wrapper, so getState below returns the
        // inner drawable's state.
        return wrappedDrawable.setState(stateSet);
    }

    @Override
    public boolean onLevelChange(int level) {
        // Drawable.setLevel calls this only when the wrapper's level actually changed; the result
        // reports whether the inner drawable changed its appearance.
        return wrappedDrawable.setLevel(level);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Runs after the wrapper's bounds change; the inner drawable gets the same rectangle, so
        // it draws exactly where the wrapper is placed.
        wrappedDrawable.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return wrappedDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return wrappedDrawable.getIntrinsicHeight();
    }

    @Override
    public int getMinimumWidth() {
        return wrappedDrawable.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        return wrappedDrawable.getMinimumHeight();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return wrappedDrawable.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return wrappedDrawable.getState();
    }

    @Override
    public Drawable getCurrent() {
        // Returns the inner drawable's current drawable, not the wrapper itself.
        return wrappedDrawable.getCurrent();
    }

    @Override
    public void setChangingConfigurations(int configs) {
        wrappedDrawable.setChangingConfigurations(configs);
    }

    @Override
    public void setDither(boolean dither) {
        wrappedDrawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        wrappedDrawable.setFilterBitmap(filter);
    }

    @Override
    public boolean isStateful() {
        return wrappedDrawable.isStateful();
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        wrappedDrawable.setAutoMirrored(mirrored);
    }

    @Override
    public boolean isAutoMirrored() {
        return wrappedDrawable.isAutoMirrored();
    }

    @Override
    public void jumpToCurrentState() {
        wrappedDrawable.jumpToCurrentState();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        wrappedDrawable.setTintList(tint);
    }

    @Override
    public void setTint(int tintColor) {
        wrappedDrawable.setTint(tintColor);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        wrappedDrawable.setTintMode(tintMode);
    }

    @Override
    public Region getTransparentRegion() {
        return wrappedDrawable.getTransparentRegion();
    }
}
