/*
 * Makes the host's view visible as soon as an animation starts, and lets the host finish its
 * visibility handling on success.
 */
package com.android.launcher3;

import android.animation.Animator;

public class VisibilityAnimatorListener extends AnimatorSuccessListener {
    public final AnimatedViewHost host;

    public VisibilityAnimatorListener(AnimatedViewHost host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // 0 is View.VISIBLE.
        host.view.setVisibility(0);
    }

    @Override
    public void onAnimationSuccess(Animator animator) {
        host.finishVisibility();
    }
}
