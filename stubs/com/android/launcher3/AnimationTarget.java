// Stand-in: the launcher base's animated view's state (host program, not in this repository).
package com.android.launcher3;

public final class AnimationTarget {
    public static class AnimationState {
        public float progress;
    }
}
