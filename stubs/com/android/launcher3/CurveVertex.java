// Stand-in: a renamed piece of lottie (model.CubicCurveData), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.graphics.PointF;

public class CurveVertex {
    public final PointF vertex = new PointF();
    public final PointF controlPointIn = new PointF();
    public final PointF controlPointOut = new PointF();
}
