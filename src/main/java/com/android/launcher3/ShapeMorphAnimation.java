/*
 * Morphs between the two shapes of a keyframe. getValue blends the start and end ShapeData, vertex
 * by vertex, at the given progress into the reused tempShape. It then rebuilds the single reused
 * path from that shape. Both fields are shared across calls, so each returned Path is overwritten
 * by the next call. When the vertex counts differ, an error is logged and only the shorter count
 * is used.
 */
package com.android.launcher3;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class ShapeMorphAnimation extends BaseKeyframeAnimation {

    public final Path path = new Path();
    public final ShapeData tempShape = new ShapeData();

    public ShapeMorphAnimation(List list) {
        super(list);
    }

    // Interpolates between the keyframe's two shapes and builds the resulting path.
    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        ShapeData shape1 = (ShapeData) keyframe.startValue;
        ShapeData shape2 = (ShapeData) keyframe.endValue;
        ShapeData result = this.tempShape;
        if (result.initialPoint == null) {
            result.initialPoint = new PointF();
        }
        result.closed = shape1.closed || shape2.closed;
        if (shape1.vertices.size() != shape2.vertices.size()) {
            DevLog.error("Curves must have the same number of control points. Shape 1: " + shape1.vertices.size() + "\tShape 2: " + shape2.vertices.size());
        }
        // Extra vertices on the longer shape are dropped, e.g. 5 and 4 vertices give 4.
        int points = Math.min(shape1.vertices.size(), shape2.vertices.size());
        // The reused vertex list is resized to exactly points entries, by appending new vertices
        // or trimming from the end, so no vertex left over from an earlier call with more points
        // survives.
        if (result.vertices.size() < points) {
            for (int i = result.vertices.size(); i < points; i++) {
                result.vertices.add(new CurveVertex());
            }
        } else if (result.vertices.size() > points) {
            for (int i2 = result.vertices.size() - 1; i2 >= points; i2--) {
                result.vertices.remove(result.vertices.size() - 1);
            }
        }
        PointF initialPoint1 = shape1.initialPoint;
        PointF initialPoint2 = shape2.initialPoint;
        // Each coordinate is blended on its own with MathUtils.interpolate at the same progress.
        float initialPointX = MathUtils.interpolate(initialPoint1.x, initialPoint2.x,  progress);
        float initialPointY = MathUtils.interpolate(initialPoint1.y, initialPoint2.y,  progress);
        if (result.initialPoint == null) {
            result.initialPoint = new PointF();
        }
        result.initialPoint.set(initialPointX, initialPointY);
        // The result list now holds points entries, so index i3 is in range for both input shapes.
        for (int i3 = result.vertices.size() - 1; i3 >= 0; i3--) {
            CurveVertex curveVertex1 = shape1.vertices.get(i3);
            CurveVertex curveVertex2 = shape2.vertices.get(i3);
            PointF shape1vertice = curveVertex1.vertex;
            PointF shape1cIn = curveVertex1.controlPointIn;
            PointF shape1cOut = curveVertex1.controlPointOut;
            PointF shape2vertice = curveVertex2.vertex;
            PointF shape2cIn = curveVertex2.controlPointIn;
            PointF shape2cOut = curveVertex2.controlPointOut;
            CurveVertex curveVertex = result.vertices.get(i3);
            float verticeX = MathUtils.interpolate( shape1vertice.x, shape2vertice.x,  progress);
            float verticeY = MathUtils.interpolate(shape1vertice.y, shape2vertice.y, progress);
            curveVertex.vertex.set(verticeX, verticeY);
            CurveVertex  curvex = result.vertices.get(i3);
            float cInfix = MathUtils.interpolate(shape1cIn.x, shape2cIn.x,  progress);
            float cInfiy = MathUtils.interpolate(shape1cIn.y, shape2cIn.y,  progress);
            curvex.controlPointIn.set(cInfix, cInfiy);
            CurveVertex  curvey = result.vertices.get(i3);
            float cOutfix = MathUtils.interpolate(shape1cOut.x, shape2cOut.x,  progress);
            float cOutfiy = MathUtils.interpolate( shape1cOut.y, shape2cOut.y,  progress);
            curvey.controlPointOut.set(cOutfix, cOutfiy);
        }
        this.path.reset();
        PointF ip = result.initialPoint;


        this.path.moveTo(ip.x, ip.y);
        // The static scratchPoint holds the end of the previous segment, starting at the initial
        // point; other users of MathUtils share it.
        MathUtils.scratchPoint.set(ip.x, ip.y);
        for (int i4 = 0; i4 < result.vertices.size(); i4++) {
            CurveVertex cV = result.vertices.get(i4);
            PointF vertice = cV.vertex;
            PointF cIn = cV.controlPointIn;
            PointF cOut = cV.controlPointOut;
            // A segment whose first control point equals the previous end and whose second control
            // point equals its end is straight, so lineTo is used. E.g. previous end (0,0), vertex
            // (0,0) and cIn = cOut = (10,0) give lineTo(10,0).
            if (vertice.equals(MathUtils.scratchPoint) && cIn.equals(cOut)) {
                this.path.lineTo(cOut.x, cOut.y);
            } else {
                this.path.cubicTo(vertice.x, vertice.y, cIn.x, cIn.y, cOut.x, cOut.y);
            }
            // This segment's end point is what the next segment is compared against.
            MathUtils.scratchPoint.set(cOut.x, cOut.y);
        }
        // Closing joins the last point back to the initial point.
        if (result.closed) {
            this.path.close();
        }
        return this.path;
    }
}
