/*
 * Decides when a horizontal edge swipe on the launcher is intercepted and which launcher state it
 * leads to. shouldInterceptTouch gates the gesture. getSwipeDelta creates the swipe animation, and
 * while that animation exists every later event stays intercepted. The drag direction combined
 * with landscape orientation picks the target state.
 */
package com.android.launcher3;

import android.view.MotionEvent;

import com.android.quickstep.RecentsModel;

/**
 * Touch controller for edge swipes in landscape.
 */
public class LandscapeEdgeSwipeController extends DialogHostBase {

    public LandscapeEdgeSwipeController(Launcher l) {
        super(l, SwipeDirection.HORIZONTAL);
    }

    @Override
    public float getSwipeDelta(int dir) {
        // The animation duration is twice the drag layer width; for example, a width of 1080 gives
        // 2160, and a delta of 2/1080 that is negated when not landscape.
        float deltaSize = getContainerWidth();
        swipeAnimation = mLauncher.touchProvider.createSwipeAnimation(containerWidth,
                (long) (2 * deltaSize), dir);
        if (mLauncher.getDeviceProfile().isLandscape()) {
            return 2 / deltaSize;
        } else {
            return -2 / deltaSize;
        }
    }

    @Override
    public void onStateChanged(LauncherState state, int logAction) {
        super.onStateChanged(state, logAction);
        if (currentState == LauncherState.NORMAL &&
                state == LauncherState.HORIZONTAL_STATE) {
            RecentsModel.getInstance(mLauncher).onOverviewShown(true, "LandscapeEdgeSwipeCtrl");
        }
    }

    @Override
    public int getSwipeTargetState() {
        return mLauncher.getDeviceProfile().isLandscape() ? 4 : 3;
    }

    @Override
    public LauncherState getTargetState(LauncherState fromState, boolean isDragTowardPositive) {
        // The target is HORIZONTAL_STATE exactly when orientation and drag direction disagree:
        // landscape dragging negative, or portrait dragging positive.
        return mLauncher.getDeviceProfile().isLandscape() != isDragTowardPositive
                ? LauncherState.HORIZONTAL_STATE : LauncherState.NORMAL;
    }

    @Override
    public int getSwipeFlag() {
        return 11;
    }

    @Override
    public float getContainerWidth() {
        return mLauncher.dragLayer.getWidth();
    }

    @Override
    public boolean shouldInterceptTouch(MotionEvent ev) {
        // Once getSwipeDelta has set swipeAnimation, every event is intercepted without the checks
        // below.
        if (swipeAnimation != null) {
            return true;
        }
        if (NotificationCloser.findActiveNotification(mLauncher) != null) {
            return false;
        }
        if (mLauncher.dragLayer.isEventOverView(ev)) {
            return false;
        }
        return mLauncher.isInState(LauncherState.NORMAL)
                && (ev.getEdgeFlags() & 0x100) != 0;
    }
}
