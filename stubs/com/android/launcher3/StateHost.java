// Stand-in: the launcher base's state manager, the part the swipe controllers use (host program, not in
// this repository); LauncherStateManager extends it.
package com.android.launcher3;

import android.animation.ValueAnimator;

public abstract class StateHost {
    public final PendingState pendingState = new PendingState();
    /** Where a swipe down from the drawer leads when the recents service is connected. */
    public LauncherState overviewState = LauncherState.OVERVIEW;
    public LauncherState targetState;
    public StateAnimation currentAnimation;

    public static class PendingState {
        public boolean hideBackground;
        public StateAnimation animation;
    }

    public void setTargetState(LauncherState state) {
        targetState = state;
    }

    public void cancelAnimation() {
        if (currentAnimation != null) {
            currentAnimation.animator.cancel();
            currentAnimation = null;
        }
    }

    /** An animation of a swipe over range px, lasting duration ms. */
    public StateAnimation createSwipeAnimation(float range, long duration, int direction) {
        return new StateAnimation(ValueAnimator.ofFloat(0f, 1f), duration);
    }

    /** An animation to state over duration ms, which a swipe plays; onEnd runs when it is done. */
    public StateAnimation createAnimation(LauncherState state, KeyframeInterpolators interpolators, long duration,
            Runnable onEnd, int flags) {
        cancelAnimation();
        targetState = state;
        currentAnimation = StateAnimation.create(ValueAnimator.ofFloat(0f, 1f), duration, onEnd);
        currentAnimation.targetState = state;
        return currentAnimation;
    }
}
