// Stand-in: the launcher base's spring animation options (host program, not in this repository): the
// callbacks of a popup's open animation.
package com.android.launcher3;

public final class AnimationOptions {
    public interface AnimationCallback {
        void onStateChanged(AnimationTarget.AnimationState state, boolean started);

        /** Whether the animation has gone far enough (progress 0-1) for the popup to react. */
        boolean onProgress(double progress);

        void onFinished(AnimationTarget.AnimationState state);
    }
}
