/*
 * Draws an animated rounded rectangle: on each frame it interpolates two float arrays at the
 * animator's current value and adds a round rect built from the result to the shared Path. Indices
 * 0 to 3 give left, top, right and bottom; indices 4 and 5 go to the style's createRadii.
 */
package com.android.launcher3;

import android.animation.FloatArrayEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Path;

import java.util.Objects;

public final class RoundRectUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShapeStyles.RoundRectStyle style;
    public final FloatArrayEvaluator evaluator;
    public final float[] startValues;
    public final float[] endValues;
    public final Path path;

    public RoundRectUpdateListener(ShapeStyles.RoundRectStyle style, FloatArrayEvaluator evaluator,
            float[] startValues, float[] endValues, Path path) {
        this.style = style;
        this.evaluator = evaluator;
        this.startValues = startValues;
        this.endValues = endValues;
        this.path = path;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ShapeStyles.RoundRectStyle style = this.style;
        FloatArrayEvaluator evaluator = this.evaluator;
        float[] startValues = this.startValues;
        float[] endValues = this.endValues;
        Path path = this.path;
        Objects.requireNonNull(style);
        // The animated value must be a Float, and both arrays need at least six entries.
        float[] values = evaluator.evaluate(((Float) valueAnimator.getAnimatedValue()).floatValue(), startValues,
                endValues);
        // Nothing resets the path here, so each frame appends another shape to it.
        path.addRoundRect(values[0], values[1], values[2], values[3], style.createRadii(values[4], values[5]),
                Path.Direction.CW);
    }
}
