/*
 * Three-valued polarity whose code matches declaration order: POSITIVE 0, NEGATIVE 1, NEUTRAL 2.
 * MARKER is a shared instance of the empty nested class.
 */
package com.android.launcher3;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Polarity {
    POSITIVE(0),
    NEGATIVE(1),
    NEUTRAL(2);

    public static final PolarityMarker MARKER = new PolarityMarker(null);
    public final int code;

    public static final class PolarityMarker {
        public PolarityMarker(DefaultConstructorMarker constructorMarker) {
        }
    }

    Polarity(int i) {
        this.code = i;
    }
}
