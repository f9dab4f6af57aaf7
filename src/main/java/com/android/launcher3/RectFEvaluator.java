/*
 * Animator evaluator that blends each edge of a RectF between the start and end rectangles at the
 * given fraction. It calls StringHelper.scaleAndOffset once per edge, with the end edge, start
 * edge, fraction and start edge again.
 */
package com.android.launcher3;

import android.animation.TypeEvaluator;
import android.graphics.RectF;

public class RectFEvaluator implements TypeEvaluator<RectF> {

    /**
     * A single RectF is reused for every result, so each evaluate call overwrites the rectangle
     * returned by the last call, and callers must copy it to keep it.
     */
    public final RectF rect = new RectF();

    @Override
    public RectF evaluate(float fraction, RectF startValue, RectF endValue) {
        float left = StringHelper
                .scaleAndOffset(endValue.left, startValue.left, fraction, startValue.left);
        float top = StringHelper
                .scaleAndOffset(endValue.top, startValue.top, fraction, startValue.top);
        float right = StringHelper
                .scaleAndOffset(endValue.right, startValue.right, fraction, startValue.right);
        float bottom = StringHelper
                .scaleAndOffset(endValue.bottom, startValue.bottom, fraction, startValue.bottom);
        rect.set(left, top, right, bottom);
        return rect;
    }
}
