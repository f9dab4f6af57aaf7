package com.android.launcher3;

public class ArcCornerShape extends EdgeShape {
    @Override
    public void drawShape(ShapeBuilder shapeBuilder, float sweepAngle, float radius, float scale) {
        // The arc and the ellipse sweeps add up to 180 degrees for any sweepAngle.
        shapeBuilder.arcTo(0.0f, scale * radius, 180.0f, 180.0f - sweepAngle);
        shapeBuilder.ellipseTo(0.0f, 0.0f, scale * 2.0f * radius, scale * 2.0f * radius, 180.0f, sweepAngle);
    }
}
