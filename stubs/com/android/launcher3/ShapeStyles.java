// Stand-in: the launcher base's icon shapes (host program, not in this repository): the rounded square.
package com.android.launcher3;

public final class ShapeStyles {
    public static class RoundRectStyle {
        /** The eight corner radii of Path.addRoundRect: radius rx / ry at every corner. */
        public float[] createRadii(float rx, float ry) {
            return new float[]{rx, ry, rx, ry, rx, ry, rx, ry};
        }
    }
}
