/*
 * Clears the owning toggle's currentAnimator reference when the animation it listens to ends, so
 * the toggle stops holding a finished animator.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndClearListener extends AnimatorListenerAdapter {

    public final AnimatedToggle owner;

    public AnimatorEndClearListener(final AnimatedToggle owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.currentAnimator = null;
    }
}
