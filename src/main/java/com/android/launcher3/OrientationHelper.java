package com.android.launcher3;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Helper class to resolve size/space/location differences between the vertical and horizontal
 * orientation implementations.
 */
public abstract class OrientationHelper {
    public final Rect tempRect = new Rect();
    public final RecyclerView.LayoutManager layoutManager;

    /**
     * MIN_VALUE means nothing is cached, so a real start equal to MIN_VALUE cannot be told apart
     * from that.
     */
    public int cachedStart = Integer.MIN_VALUE;

    /**
     * The second argument is ignored; only the layout manager is kept.
     */
    public OrientationHelper(RecyclerView.LayoutManager layoutManager, HorizontalHelper horizontalHelper) {
        super();
        this.layoutManager = layoutManager;
    }

    /**
     * Creates the helper for the given orientation: 0 is horizontal, 1 is vertical.
     */
    public static OrientationHelper createHelper(RecyclerView.LayoutManager layoutManager, int mode) {
        // Any mode other than 0 or 1 throws IllegalArgumentException.
        if (mode != 0) {
            if (mode != 1) {
                throw new IllegalArgumentException("invalid orientation");
            } else {
                return new VerticalHelper(layoutManager);
            }
        } else {
            return new HorizontalHelper(layoutManager);
        }
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getMode();

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getStart();

    public abstract int getDecoratedMarginInOther(View view);

    public abstract int getEnd();

    public abstract int getDecoratedMargin(View view);

    public abstract void offsetChildren(int amount);

    public abstract int getClientSize();

    public abstract int getTotalSpace();

    /**
     * Returns the difference between {@link #getEnd()} and the cached value, or 0 if nothing is
     * cached.
     */
    public int getTotalSpaceChange() {
        // Example: an end of 1000 and a cachedStart of 900 give 100; with no cached start it
        // returns 0.
        return Integer.MIN_VALUE == cachedStart ? 0 : getEnd() - cachedStart;
    }
}
