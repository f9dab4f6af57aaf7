/*
 * Extends a shape path with a line to (translateX, 0); only translateX affects the path.
 */
package com.android.launcher3;

import com.google.android.material.shape.ShapePath;

public class PagePositioner {
    public void positionPage(float translateX, float translateY, float scale, ShapePath builder) {
        builder.lineTo(translateX, 0.0f);
    }
}
