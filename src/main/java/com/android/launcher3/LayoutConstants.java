/*
 * Shared constants held as implicit static interface fields. They are scratch PointF objects,
 * boxed Integer and Float values, an empty Integer array, and one default ColorFilter and
 * interpolator.
 */
package com.android.launcher3;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface LayoutConstants {
    /**
     * Each point is one mutable object shared by every user. Callers writing into the same point
     * across nested or concurrent use overwrite each other's values.
     */
    PointF tmpPointA = new PointF(), tmpPointB = new PointF(), tmpPointC = new PointF(), tmpPointD = new PointF(), tmpPointE = new PointF();

    public static final Integer
            ICON_TYPE_ONE = 1,
            ICON_TYPE_TWO = 2,
            ICON_TYPE_THREE = 3,
            ICON_TYPE_FOUR = 4;

    /**
     * A zero-length array can be shared freely, since nothing can ever be stored in it.
     */
    public static final Integer[] EMPTY_INTEGER_ARRAY = new Integer[0];

    /**
     * The alias fields hold the very same boxed object as FLOAT_ZERO, so they compare equal even
     * by reference.
     */
    public static final Float FLOAT_ZERO = 0.f,
            FLOAT_ALIAS_ZERO = FLOAT_ZERO,
            FLOAT_ALIAS_ZERO_TWO = FLOAT_ALIAS_ZERO,
            FLOAT_ONE = 1.0f,
            FLOAT_TWO = 2.0f,
            FLOAT_THREE = 3.0f,
            FLOAT_FOUR = 4.0f,
            FLOAT_FIVE = 5.0f,
            FLOAT_SIX = 6.0f,
            FLOAT_SEVEN = 7.0f,
            FLOAT_EIGHT = 8.0f,
            FLOAT_NINE = 9.0f,
            FLOAT_TEN = 10.0f,
            FLOAT_ELEVEN = 11.0f,
            FLOAT_TWELVE = 12.0f,
            FLOAT_TWELVE_POINT_ONE = 12.1f,
            FLOAT_THIRTEEN = 13.0f,
            FLOAT_FOURTEEN = 14.0f;

    public static final ColorFilter defaultColorFilter = new ColorFilter();

    public static final CustomInterpolator defaultInterpolator = new CustomInterpolator();
}
