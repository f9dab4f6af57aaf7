/*
 * Reads the theme's elevation overlay settings once from the given context into final fields:
 * whether the overlay is on, the overlay and surface colors, and the screen density. Missing
 * attributes fall back to false and color 0.
 */
package com.android.launcher3;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import projekt.launcher.R;

public class ElevationOverlayAttributes {
    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayAttributes(Context context) {
        elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Pixels per dp, for example 2.0 on a 320 dpi screen.
        density = context.getResources().getDisplayMetrics().density;
    }
}
