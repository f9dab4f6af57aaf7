// Stand-in: the launcher base's swipe metrics (host program, not in this repository): touches below
// screenHeight * threshold belong to the bottom edge.
package com.android.launcher3;

public class SwipeMetrics {
    public final float screenHeight;
    public final float threshold = 0.8f;

    public SwipeMetrics(float screenHeight) {
        this.screenHeight = screenHeight;
    }
}
