/*
 * Draws a rounded corner as an arc of the given sweep, starting at 180 degrees on a circle whose
 * radius is multiplied by scale.
 */
package com.android.launcher3;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcCornerShape extends CornerTreatment {
    @Override
    public void getCornerPath(ShapePath shapeBuilder, float sweepAngle, float radius, float scale) {
        shapeBuilder.reset(0.0f, scale * radius, 180.0f, 180.0f - sweepAngle);
        shapeBuilder.addArc(0.0f, 0.0f, scale * 2.0f * radius, scale * 2.0f * radius, 180.0f, sweepAngle);
    }
}
