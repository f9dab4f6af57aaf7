/*
 * Static helper with no instances; its one method hands all four arguments to
 * StringHelper.scaleAndOffset and returns that result.
 */
package com.android.launcher3;

/** Small arithmetic for the glow views. */
public final class MathHelper {
    private MathHelper() {
    }

    /** (from - to) scaled by amount, then offset: from 1, to 0.3, amount 0.5, offset 0.3 gives 0.65. */
    public static float scaleAndOffset(float from, float to, float amount, float offset) {
        return StringHelper.scaleAndOffset(from, to, amount, offset);
    }
}
