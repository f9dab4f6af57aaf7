/*
 * Pairs a mutable rectangle with a scale factor that starts at one.
 */
package com.android.launcher3;

import android.graphics.Rect;

public class Bounds {

    public final Rect rect = new Rect();
    public float scale = 1f;
}
