// Stand-in: the launcher base's remote animation runner (host program, not in this repository): the
// result the created animation is handed back through.
package com.android.launcher3;

import android.animation.AnimatorSet;

public final class AnimationRunner {
    public static class AnimationResult {
        public AnimatorSet animator;

        public void setAnimation(AnimatorSet animator) {
            this.animator = animator;
            if (animator != null) {
                animator.start();
            }
        }
    }
}
