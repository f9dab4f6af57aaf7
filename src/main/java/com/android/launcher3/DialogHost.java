/*
 * Drives vertical swipe transitions between the normal, horizontal overview and all-apps launcher
 * states. getTargetState picks where a swipe in a given direction leads, while
 * createInterpolatorsForTransition and getProgressMultiplier build the state animation and the
 * factor that turns drag distance into progress. applyAnimationConfig then sets the settle
 * animation's duration and interpolator. The overshootEnabled flag and the shared
 * SwappableInterpolator carry state from applyAnimationConfig into the running animation and into
 * shouldInterceptTouch, which decides whether a touch is taken as a swipe.
 */
package com.android.launcher3;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import com.android.quickstep.RecentsModel;
import com.android.quickstep.TouchInteractionService;
import com.android.quickstep.views.TaskView;

import projekt.launcher.App;

public class DialogHost extends DialogHostBase {
    /**
     * Set only for a normal-to-horizontal swipe that settles in the horizontal state;
     * shouldInterceptTouch then ends the running animation on the next touch.
     */
    public boolean overshootEnabled;
    /**
     * The same instance is put into the keyframe map for normal-to-horizontal, so replacing its
     * delegate later changes an animation that is already built.
     */
    public SwappableInterpolator interpolatorHolder = new SwappableInterpolator();

    public DialogHost(Launcher launcher) {
        super(launcher, SwipeDirection.VERTICAL);
    }

    @Override
    public float getProgressMultiplier(int flags) {
        // Duration is twice this scale, truncated by the long cast; a scale of 150.7 gives 301.
        float distance = getDurationScale();
        long duration = (long) (2.0f * distance);
        float startScale = this.fromState.getProgressScale(this.launcher) * distance;
        // The range is the difference of the two states' scaled progress values; zero means both
        // sit at the same position, so empty interpolators are used and a fallback range is chosen
        // below.
        float progressScale = (this.toState.getProgressScale(this.launcher) * distance) - startScale;
        KeyframeInterpolators interpolators = progressScale == 0.0f ? new KeyframeInterpolators() : createInterpolatorsForTransition(this.fromState, this.toState);
        if (this.overviewAnimator != null) {
            this.overviewAnimator.cancel(false, 3);
            this.overviewAnimator = null;
        }
        OverviewPanel overviewPanel = (OverviewPanel) this.launcher.getOverviewPanel();
        TaskView taskView = overviewPanel.getTaskViewAt(overviewPanel.getCurrentPageIndex());
        // Going from a ready overview back to normal with a task view on the current page animates
        // that task view instead: the launcher is put into the horizontal state without animation,
        // any running state animation is cancelled, and the new one is stored as the pending state
        // with its background hidden.
        if (overviewPanel.overviewReady && this.fromState == LauncherState.HORIZONTAL_STATE && this.toState == LauncherState.NORMAL && taskView != null) {
            this.launcher.stateManager.setState(LauncherState.HORIZONTAL_STATE, false);
            this.overviewAnimator = overviewPanel.createOverviewAnimator(taskView, duration);
            this.overviewAnimator.animator.setInterpolator(Interpolators.SWIPE);
            StateAnimation animation = StateAnimation.create(this.overviewAnimator.animator, duration, new ResetAnimationRunnable(this));
            this.stateAnimation = animation;
            StateHost stateManager = this.launcher.stateManager;
            stateManager.cancelAnimation();
            stateManager.setTargetState(animation.targetState);
            StateHost.PendingState pendingState = stateManager.pendingState;
            pendingState.hideBackground = true;
            pendingState.animation = animation;
        } else {
            this.stateAnimation = this.launcher.stateManager.createAnimation(this.toState, interpolators, duration, new StateEndListener(this), flags);
        }
        // The fallback is the full swipe distance, signed by which state has the higher index, so
        // going from index 2 to index 1 returns 1 / swipeDistance.
        if (progressScale == 0.0f) {
            float signum = Math.signum(this.fromState.index - this.toState.index);
            progressScale = BaseState.getSwipeDistance(this.launcher) * signum;
        }
        return 1.0f / progressScale;
    }

    @Override
    public void onStateChanged(LauncherState newState, int flags) {
        super.onStateChanged(newState, flags);
        // Reports the overview as shown when moving from normal into the horizontal state.
        if (this.currentState == LauncherState.NORMAL && newState == LauncherState.HORIZONTAL_STATE) {
            RecentsModel.getInstance(this.launcher).onOverviewShown(true, "PortraitStatesTouchCtrl");
        }
    }

    @Override
    public KeyframeInterpolators createInterpolatorsForTransition(LauncherState from, LauncherState to) {
        KeyframeInterpolators keyframeInterpolators = new KeyframeInterpolators();
        if (from == LauncherState.NORMAL && to == LauncherState.HORIZONTAL_STATE) {
            // Reset to linear so an overshoot left by an earlier fling is not reused;
            // applyAnimationConfig may swap it again.
            this.interpolatorHolder.delegate = Interpolators.LINEAR;
            keyframeInterpolators = new KeyframeInterpolators();
            keyframeInterpolators.interpolators.put(0, this.interpolatorHolder);
        } else if (from == LauncherState.HORIZONTAL_STATE && to == LauncherState.ALL_APPS_STATE) {
            keyframeInterpolators = createOverviewAnimationConfig();
        } else if (from == LauncherState.ALL_APPS_STATE && to == LauncherState.HORIZONTAL_STATE) {
            // Mirror of createOverviewAnimationConfig: key 5 is limited to progress 0.92 to 1 with
            // deceleration, and key 4 to progress 0 to 0.12 with acceleration.
            keyframeInterpolators = new KeyframeInterpolators();
            keyframeInterpolators.interpolators.put(5, Interpolators.between(Interpolators.DECELERATE, 0.92f, 1.0f));
            keyframeInterpolators.interpolators.put(4, Interpolators.between(Interpolators.ACCELERATE, 0.0f, 0.120000005f));
        }
        return keyframeInterpolators;
    }

    /**
     * Key 5 is limited to progress 0 to 0.08 with acceleration and key 4 to progress 0.88 to 1
     * with deceleration.
     */
    public static KeyframeInterpolators createOverviewAnimationConfig() {
        KeyframeInterpolators keyframeInterpolators = new KeyframeInterpolators();
        keyframeInterpolators.interpolators.put(5, Interpolators.between(Interpolators.ACCELERATE, 0.0f, 0.08f));
        keyframeInterpolators.interpolators.put(4, Interpolators.between(Interpolators.DECELERATE, 0.88f, 1.0f));
        return keyframeInterpolators;
    }

    @Override
    public LauncherState getTargetState(LauncherState state, boolean forward) {
        if (state == LauncherState.ALL_APPS_STATE && !forward) {
            return TouchInteractionService.isConnected() ? this.launcher.stateManager.overviewState : LauncherState.NORMAL;
        } else if (state == LauncherState.HORIZONTAL_STATE) {
            return !forward ? LauncherState.NORMAL : LauncherState.ALL_APPS_STATE;
        } else {
            return (state != LauncherState.NORMAL || !forward) ? state : TouchInteractionService.isConnected() ? LauncherState.HORIZONTAL_STATE : LauncherState.ALL_APPS_STATE;
        }
    }

    @Override
    public int getAnimationMode() {
        return 2;
    }

    @Override
    public void applyAnimationConfig(ValueAnimator valueAnimator, long duration, LauncherState targetState, float velocity, boolean fling) {
        // Every call first sets the duration and a velocity-based overshoot; the branch below
        // replaces that only for a normal-to-horizontal fling.
        valueAnimator.setDuration(duration).setInterpolator(Interpolators.overshoot(velocity));
        if (this.fromState == LauncherState.NORMAL && this.toState == LauncherState.HORIZONTAL_STATE && targetState == LauncherState.HORIZONTAL_STATE) {
            this.overshootEnabled = true;
            // The overshoot moves into the shared interpolator, starting from the animation's
            // current progress, with tension capped at 3, so velocity −5 gives 3; the animator
            // then runs linearly for at most 200, so 350 becomes 200.
            if (fling && duration != 0) {
                float startProgress = this.stateAnimation.startProgress;
                this.interpolatorHolder.delegate = Interpolators.between(new OvershootInterpolator(Math.min(Math.abs(velocity), 3.0f)), startProgress, 1.0f);
                valueAnimator.setDuration(Math.min(duration, 200)).setInterpolator(Interpolators.LINEAR);
                return;
            }
            return;
        }
        this.overshootEnabled = false;
    }

    @Override
    public boolean shouldInterceptTouch(MotionEvent motionEvent) {
        // While an animation runs, a touch at or below screenHeight × threshold continues it, so
        // with 2000 and 0.8 any y ≥ 1600 is taken; a touch above that ends the hint animation and
        // is declined.
        if (this.stateAnimation != null) {
            if (this.overshootEnabled) {
                this.stateAnimation.animator.end();
            }
            SwipeMetrics metrics = this.launcher.swipeMetrics;
            if (motionEvent.getY() >= metrics.screenHeight * metrics.threshold) {
                return true;
            }
            if (this.hintAnimator != null) {
                this.hintAnimator.end();
            }
            return false;
        } else if (this.launcher.isInState(LauncherState.ALL_APPS_STATE)) {
            if (!this.launcher.touchController.canInterceptTouch(motionEvent)) {
                return false;
            }
        } else if (!App.getStore().prefs.getBoolean("pref_launch_overview_navbar_swipe", false) || this.launcher.isInState(LauncherState.HORIZONTAL_STATE)) {
            DeviceProfile deviceProfile = this.launcher.getDeviceProfile();
            int bottomHeight = deviceProfile.hotseatHeight + deviceProfile.insets.bottom;
            if (motionEvent.getY() < this.launcher.dragLayer.getHeight() - bottomHeight) {
                return false;
            }
        } else if ((motionEvent.getEdgeFlags() & 256) == 0) {
            return false;
        }
        // A pending dialog, a touch over a view the drag layer reports, or the background-app
        // state all decline the touch.
        if (NotificationCloser.getPendingDialog(this.launcher) != null || this.launcher.dragLayer.isEventOverView(motionEvent) || this.launcher.isInState(LauncherState.BACKGROUND_APP)) {
            return false;
        }
        return true;
    }

    /**
     * Forwards every call to delegate, which may be replaced while an animation that holds this
     * instance is running.
     */
    public static class SwappableInterpolator implements Interpolator {
        public TimeInterpolator delegate = Interpolators.LINEAR;

        @Override
        public float getInterpolation(float input) {
            return this.delegate.getInterpolation(input);
        }
    }
}
