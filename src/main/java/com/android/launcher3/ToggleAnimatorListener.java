/*
 * Keeps an AnimatedToggle's animation bookkeeping in step with an Animator. On start it updates
 * the toggle's indicator, sets the animation state to 2 and records the running animator. On end
 * it resets the state to 0, clears the animator and notifies the optional end callback.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ToggleAnimatorListener extends AnimatorListenerAdapter {

    public final AnimatedToggle owner;
    public final boolean animated;
    public final AnimatedToggle.EndCallback listener;

    public ToggleAnimatorListener(AnimatedToggle owner, boolean b, AnimatedToggle.EndCallback listener) {
        this.owner = owner;
        this.animated = b;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.owner.animationState = 0;
        this.owner.currentAnimator = null;
        AnimatedToggle.EndCallback listener = this.listener;
        if (listener != null) {
            // A non-null callback must be a PendingEndCallback, or this cast throws
            // ClassCastException.
            PendingEndCallback callback = (PendingEndCallback) listener;
            callback.onShown();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The animated flag given at construction is passed through to the indicator update.
        this.owner.indicator.update(0, this.animated);
        this.owner.animationState = 2;
        this.owner.currentAnimator = animator;
    }
}
