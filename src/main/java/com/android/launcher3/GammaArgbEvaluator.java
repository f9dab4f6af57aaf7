/*
 * Blends two packed ARGB int colors for animations. Each RGB byte is scaled to 0..1 and raised to
 * the power 2.2, the start and end values are combined with the fraction by
 * StringHelper.scaleAndOffset, and the results are raised to 1/2.2, scaled back to 0..255, rounded
 * and packed. Alpha skips the exponent step.
 */
package com.android.launcher3;

import android.animation.TypeEvaluator;

/**
 * An improved {@link android.animation.ArgbEvaluator} that evaluates colors in a gamma correct way.
 */
public class GammaArgbEvaluator implements TypeEvaluator {
    /**
     * The evaluator has no fields, so this one shared object can serve every animation.
     */
    public static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer: another type throws ClassCastException, and null throws on
        // unboxing.
        final int startInt = (Integer) startValue;
        // Example for red byte 128: 128/255 is about 0.502, and 0.502 to the power 2.2 is about
        // 0.22.
        final float startA = ((startInt >> 24) & 0xff) / 255.0f;
        final float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255.0f, 2.2);
        final float startG = (float) Math.pow(((startInt >> 8) & 0xff) / 255.0f, 2.2);
        final float startB = (float) Math.pow((startInt & 0xff) / 255.0f, 2.2);

        final int endInt = (Integer) endValue;
        final float endA = ((endInt >> 24) & 0xff) / 255.0f;
        final float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255.0f, 2.2);
        final float endG = (float) Math.pow(((endInt >> 8) & 0xff) / 255.0f, 2.2);
        final float endB = (float) Math.pow((endInt & 0xff) / 255.0f, 2.2);

        // Compute the components.
        final float a = StringHelper.scaleAndOffset(endA, startA, fraction, startA);
        final float r = StringHelper.scaleAndOffset(endR, startR, fraction, startR);
        final float g = StringHelper.scaleAndOffset(endG, startG, fraction, startG);
        final float b = StringHelper.scaleAndOffset(endB, startB, fraction, startB);

        // Back to an integer.
        final float gammaR = 255.0f * (float) Math.pow(r, 1 / 2.2);
        final float gammaG = 255.0f * (float) Math.pow(g, 1 / 2.2);
        final float gammaB = 255.0f * (float) Math.pow(b, 1 / 2.2);
        // Each channel is rounded on its own and shifted into its byte. An unchanged channel
        // round-trips: 0.22 to the power 1/2.2, times 255, rounds back to 128.
        return Math.round(a * 255.0f) << 24
                | Math.round(gammaR) << 16
                | Math.round(gammaG) << 8
                | Math.round(gammaB);
    }
}
