/*
 * Single-method contract computing a float radius from a given rectangle.
 */
package com.android.launcher3;

import android.graphics.RectF;

public interface RadiusProvider {
    float computeRadius(final RectF p0);
}
