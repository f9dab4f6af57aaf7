/*
 * Draws a straight cut across a corner. The path starts at (0, n*n2) and runs to (sin(startAngle),
 * cos(startAngle)) scaled by n*n2.
 */
package com.android.launcher3;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcEdgeShape extends CornerTreatment {
    @Override
    public void getCornerPath(final ShapePath shapeBuilder, final float startAngle, final float n, final float n2) {
        shapeBuilder.reset(0.0f, n * n2, 180.0f, 180.0f - startAngle);
        // Since sin(90 - a) equals cos(a), startAngle 90 ends the line at (n*n2, 0).
        final float n3 = (float)(Math.sin(Math.toRadians(startAngle)) * n2 * n);
        final float n4 = (float)(Math.sin(Math.toRadians(90.0f - startAngle)) * n2 * n);
        shapeBuilder.lineTo(n3, n4);
    }
}
