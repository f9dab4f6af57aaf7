// Stand-in: the launcher base's state-change touch controller (host program, not in this repository): a
// vertical or sideways swipe that moves the launcher from one state to another. Only the members the
// app's controllers use; the stand-in launcher never installs these controllers.
package com.android.launcher3;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

public abstract class DialogHostBase {
    public final Launcher launcher;
    public final Launcher mLauncher;
    public final SwipeDirection direction;
    /** The state the swipe started in, and the two states it moves between. */
    public LauncherState currentState = LauncherState.NORMAL;
    public LauncherState fromState = LauncherState.NORMAL;
    public LauncherState toState = LauncherState.NORMAL;
    public StateAnimation stateAnimation;
    public StateAnimation swipeAnimation;
    public PendingTransition overviewAnimator;
    public ValueAnimator hintAnimator;
    public AnimatorSet animatorSet;
    public boolean isAnimating;
    public float containerWidth;

    public DialogHostBase(Launcher launcher, SwipeDirection direction) {
        this.launcher = launcher;
        this.mLauncher = launcher;
        this.direction = direction;
    }

    /** How far (px) the swipe travels between the two states. */
    public float getDurationScale() {
        return launcher.stateManager.progressRange;
    }

    public float getContainerWidth() {
        return getDurationScale();
    }

    /** The progress one px of swipe makes. */
    public float getProgressMultiplier(int flags) {
        return 1f / getDurationScale();
    }

    public float getSwipeDelta(int direction) {
        return getProgressMultiplier(direction);
    }

    /** The swipe settled in newState. */
    public void onStateChanged(LauncherState newState, int logAction) {
        launcher.stateManager.goToState(newState, false);
    }

    public KeyframeInterpolators createInterpolatorsForTransition(LauncherState from, LauncherState to) {
        return new KeyframeInterpolators();
    }

    public abstract LauncherState getTargetState(LauncherState fromState, boolean isDragTowardPositive);

    public int getAnimationMode() {
        return 0;
    }

    public int getSwipeTargetState() {
        return 0;
    }

    public int getSwipeFlag() {
        return 0;
    }

    public void applyAnimationConfig(ValueAnimator animator, long duration, LauncherState targetState,
            float velocity, boolean fling) {
        animator.setDuration(duration);
    }

    public abstract boolean shouldInterceptTouch(MotionEvent ev);

    /** Puts the views the swipe moved back in place. */
    public void resetViews() {
    }
}
