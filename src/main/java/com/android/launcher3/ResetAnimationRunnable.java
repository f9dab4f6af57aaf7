/*
 * Stops a host's running animation work and restores its views: it ends any pending overview
 * transition, resets views, cancels any AnimatorSet and clears isAnimating.
 */
package com.android.launcher3;

import android.animation.AnimatorSet;

public final class ResetAnimationRunnable implements Runnable {
    public final DialogHost host;

    public ResetAnimationRunnable(DialogHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        DialogHostBase base = this.host;
        PendingTransition pendingTransition = base.overviewAnimator;
        if (pendingTransition != null) {
            pendingTransition.end(false, 3);
            // Nulling each field after stopping it makes a repeated run skip that step.
            base.overviewAnimator = null;
        }
        base.resetViews();
        AnimatorSet animatorSet = base.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
            base.animatorSet = null;
        }
        base.isAnimating = false;
    }
}
