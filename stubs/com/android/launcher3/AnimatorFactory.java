// Stand-in: the launcher base's animator helper (host program, not in this repository).
package com.android.launcher3;

import android.animation.ObjectAnimator;

public final class AnimatorFactory {
    private AnimatorFactory() {
    }

    /** An animator of the target's properties, set later with setValues. */
    public static ObjectAnimator newPropertyAnimator(Object target) {
        ObjectAnimator animator = new ObjectAnimator();
        animator.setTarget(target);
        return animator;
    }
}
