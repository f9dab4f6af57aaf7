/*
 * Static array helper with no instances.
 */
package com.android.launcher3;

/** Colour lists for the colour pickers. */
public final class PaletteUtils {
    private PaletteUtils() {
    }

    /** The wallpaper colours followed by the preset colours. */
    public static int[] mergeColors(int[] first, int[] second) {
        // Plain concatenation: {1, 2} and {3} give {1, 2, 3}. Either array may be empty; a null
        // array throws.
        int[] merged = new int[first.length + second.length];
        System.arraycopy(first, 0, merged, 0, first.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }
}
