/*
 * Radius provider that ignores the rectangle and always returns the radius it was built with;
 * equality and hashing depend only on that radius.
 */
package com.android.launcher3;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * {@link RadiusProvider} implementation which returns a constant radius.
 */
public final class ConstantRadiusProvider implements RadiusProvider {

    public final float radius;

    public ConstantRadiusProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public float computeRadius(RectF rect) {
        return radius;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConstantRadiusProvider)) return false;
        ConstantRadiusProvider that = (ConstantRadiusProvider) o;
        // A plain float comparison, so two providers match when their radii are numerically equal.
        return radius == that.radius;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{radius});
    }
}
