/*
 * Base for draw helpers bound to a view that track a float progress. setProgress stores a changed
 * value, calls the onProgressChanged hook, then invalidates the view's parent so that drawing,
 * through the subclass's draw, runs again with the new state.
 */
package com.android.launcher3;

import android.graphics.Canvas;
import android.util.Property;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewProgressHolder<T extends View> {
    static {
        // Progress property instance; it is not retained.
        new Property(Float.TYPE, "progress") {
            @Override
            public Object get(Object holder) {
                return ((ViewProgressHolder) holder).progress;
            }

            @Override
            public void set(Object holder, Object value) {
                ((ViewProgressHolder) holder).setProgress(((Float) value).floatValue());
            }
        };
    }
    public static final int DEFAULT_STATE = 0;
    public float progress = 0.0f;
    public final T view;

    /**
     * Empty hook for subclasses. It runs after progress is updated but before the parent is
     * invalidated.
     */
    public void onProgressChanged() {
    }

    public void setProgress(float progress) {
        // Exact float comparison: setting the current value again skips both the hook and the
        // redraw.
        if (this.progress != progress) {
            this.progress = progress;
            onProgressChanged();
            ViewParent parent = this.view.getParent();
            // A view not attached to a parent gets no invalidate, yet the new progress is still
            // stored.
            if (parent != null) {
                ((View) parent).invalidate();
            }
        }
    }

    /**
     * Subclasses draw their current state at the offset x, y on the given canvas.
     */
    public abstract void draw(Canvas canvas, int x, int y);

    public ViewProgressHolder(T view) {
        this.view = view;
    }
}
