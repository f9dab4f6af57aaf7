// Stand-in: the launcher base's tracker of the navigation handle's gesture (host program, not in this
// repository).
package com.android.launcher3;

public final class HandleTracker {
    /** The handle being dragged. */
    public static class Handle {
    }
}
