// Stand-in: a renamed piece of lottie (model.content.ShapeData), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {
    public final List<CurveVertex> vertices = new ArrayList<>();
    public PointF initialPoint;
    public boolean closed;
}
