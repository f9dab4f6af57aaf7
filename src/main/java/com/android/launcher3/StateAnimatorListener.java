/*
 * Tracks one show or hide animation for a StateAnimationHost, recording on the host whether an
 * animation is running and which one, and applying the final visibility only when the run was not
 * cancelled.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class StateAnimatorListener extends AnimatorListenerAdapter {
    public final StateAnimationHost owner;
    public final boolean isShowing;
    public final StateAnimationHost.Callback endCallback;
    /**
     * Set by cancel, cleared again at start, so an end after a cancel skips the visibility change
     * and the callback.
     */
    public boolean cancelled;

    public StateAnimatorListener(StateAnimationHost host, boolean showing, StateAnimationHost.Callback callback) {
        this.owner = host;
        this.isShowing = showing;
        this.endCallback = callback;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The host's animation state and animator are reset even on cancel, so the host never
        // keeps a finished animator.
        this.owner.animationState = 0;
        this.owner.runningAnimator = null;
        if (!this.cancelled) {
            this.owner.visibilityController.setVisibility(this.isShowing? View.GONE : View.INVISIBLE, this.isShowing);
            if (this.endCallback != null) {
                EndCallback endCallback = (EndCallback) this.endCallback;
                endCallback.onHidden();
            }

        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The view is made visible before the animation runs, whether it is showing or hiding.
        this.owner.visibilityController.setVisibility(View.VISIBLE, this.isShowing);
        this.owner.animationState = 1;
        this.owner.runningAnimator = animator;
        this.cancelled = false;
    }
}
