// Stand-in: the launcher base's pending animation (host program, not in this repository): an animation
// prepared for a transition, finished or cancelled as a whole.
package com.android.launcher3;

import android.animation.ValueAnimator;

public class PendingTransition {
    public final ValueAnimator animator;

    public PendingTransition(ValueAnimator animator) {
        this.animator = animator;
    }

    /** Ends it: at its end when it succeeded, else where it stands. */
    public void end(boolean success, int logAction) {
        if (success) {
            animator.end();
        } else {
            animator.cancel();
        }
    }

    public void cancel(boolean success, int logAction) {
        end(success, logAction);
    }
}
