// Stand-in: a renamed piece of the hoko blur library (not served): its argument checks and rounding.
package com.android.launcher3;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static int round(float value) {
        return Math.round(value);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}
