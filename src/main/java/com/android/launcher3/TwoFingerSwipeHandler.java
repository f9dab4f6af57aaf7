/*
 * Turns launcher touch streams into one- and two-finger vertical swipe gestures and double taps.
 * handleTouchEvent is the entry point: at each down or extra pointer down it decides whether the
 * sequence is ignored and configures the SwipeDetector. It then feeds every event to a
 * GestureDetector for one-finger double taps, to the SwipeDetector, which reports back through
 * onScrollStart, onFling and onScrollEnd, and to its own two-finger tap counter. Resulting actions
 * either go through GestureActionsKt or are posted as runnables to this object's Handler, using
 * the point recorded at the latest down.
 */
package com.android.launcher3;

import android.graphics.PointF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.App;

public class TwoFingerSwipeHandler implements TouchController, SwipeDetector.Listener {
    public final Launcher context;
    public final GestureDetector gestureDetector;
    /**
     * Handler() binds to the looper of the thread that builds this object; gesture tasks are
     * posted there instead of running during touch dispatch.
     */
    public final Handler handler = new Handler();
    public boolean isAlternateEnabled;
    public boolean isTwoFingers;
    public boolean hasSwipeUpAction;
    public boolean ignoreTouch;
    public boolean isScrolling;
    public final SwipeDetector swipeDetector;
    /**
     * Overwritten at every down, so posted tasks get a copy that later touches can't change.
     */
    public final PointF touchPoint = new PointF();
    public final DoubleTapState doubleTapState;

    public TwoFingerSwipeHandler(Launcher launcher, boolean isAlternateEnabled) {
        this.context = launcher;
        this.swipeDetector = new SwipeDetector(launcher, this, SwipeDetector.DIRECTION_VERTICAL);
        this.isAlternateEnabled = isAlternateEnabled;
        this.gestureDetector = new GestureDetector(launcher, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                 if (TwoFingerSwipeHandler.this.context.isInState(LauncherState.ALL_APPS_STATE)) {
                     return true;
                 }
                handler.post(new DoubleTapRunnable(TwoFingerSwipeHandler.this,
                        new PointF(touchPoint.x, touchPoint.y)));
                return true;
            }

            @Override
            public boolean onDown(MotionEvent motionEvent) {
                if (TwoFingerSwipeHandler.this.context.isInState(LauncherState.ALL_APPS_STATE)) {
                    return false;
                }
                return true;
            }
        });
        this.doubleTapState = new DoubleTapState() {};
        boolean z = true;
        // True unless both the stored swipe-up action and the two-finger swipe-up pref are empty.
        // It is computed once, so this instance does not see later changes to either.
        if (TextUtils.isEmpty(App.getStore().getSwipeUpAction())) {
            String string = App.getStore().prefs.getString("pref_two_finger_swipe_up_action", "");
            Intrinsics.checkNotNull(string);
            if (TextUtils.isEmpty(string)) {
                z = false;
            }
        }
        this.hasSwipeUpAction = z;
    }

    @Override
    public boolean onTouch(MotionEvent motionEvent) {
        // Forwards to the swipe detector only and claims every event.
        swipeDetector.onTouchEvent(motionEvent);
        return true;
    }

    @Override
    public void onScrollEnd(float velocity, boolean fling) {
        isScrolling = false;
        SwipeDetector swipeDetector = this.swipeDetector;
        handler.post(new ScrollEndRunnable(swipeDetector));
    }

    @Override
    public boolean handleTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Masked action 5 is ACTION_POINTER_DOWN and 0 is ACTION_DOWN, so this state is rebuilt
        // when a sequence starts and whenever another finger lands. A third finger makes
        // isTwoFingers false again.
        if ((motionEvent.getAction() & 0xff) == 5 || action == 0) {
            isTwoFingers = motionEvent.getPointerCount() == 2;
            // Starts from the all-apps check; each test below can only set the flag, never clear
            // it.
            ignoreTouch = context.isInState(LauncherState.ALL_APPS_STATE);
            if (context.gestureController.shouldBlockTouch(motionEvent)) {
                ignoreTouch = true;
            }
            if (context.gestureController.shouldBlockEvent(context.gestureHost,
                    motionEvent)) {
                ignoreTouch = true;
            }
            if (NotificationCloser.getActiveCloser(context) != null) {
                ignoreTouch = true;
            }
            if (context.isInState(LauncherState.BACKGROUND_APP)) {
                ignoreTouch = true;
            }
            // Example: in the horizontal state with a swipe-up action but the alternate mode off,
            // directions is 2; outside that state the same setup gives 3.
            int directions =
                    (this.context.isInState(LauncherState.HORIZONTAL_STATE) ?
                            this.isAlternateEnabled && hasSwipeUpAction :
                            hasSwipeUpAction) ? 3 : 2;
            SwipeDetector swipeDetector = this.swipeDetector;
            swipeDetector.directions = directions;
            swipeDetector.isFlinging = false;
            touchPoint.set(motionEvent.getX(), motionEvent.getY());
        }
        // An ignored sequence reaches none of the detectors, and returning false leaves it to
        // other controllers.
        if (this.ignoreTouch) {
            return false;
        }
        gestureDetector.onTouchEvent(motionEvent);
        swipeDetector.onTouchEvent(motionEvent);
        DoubleTapState doubleTapState = this.doubleTapState;
        Objects.requireNonNull(doubleTapState);
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // Two-finger double tap tracking. On the first tap, the down stores the time and zeroes
        // the count, the two-pointer lift raises tapCount to 1, and the up sets tapPending. On a
        // second tap within the timeout, the down keeps that state, the lift raises tapCount to 2,
        // and the up posts the task. The timeout is measured from the first down.
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked == 6) {
                    if (motionEvent.getPointerCount() == 2) {
                        doubleTapState.tapCount++;
                    } else {
                        // A lift with other than two pointers clears the time, so the next down
                        // starts over.
                        doubleTapState.lastTapTime = 0;
                    }
                }
            } else if (!doubleTapState.tapPending) {
                doubleTapState.tapPending = true;
            } else if (doubleTapState.tapCount == 2 && motionEvent.getEventTime() - doubleTapState.lastTapTime < DoubleTapState.DOUBLE_TAP_TIMEOUT) {
                // Two-finger double tap
                if (!context.isInState(LauncherState.ALL_APPS_STATE)) {
                    handler.post(new TwoFingerDoubleTapTask(this,
                            new PointF(touchPoint.x, touchPoint.y)));
                }
                doubleTapState.lastTapTime = 0;
            }
        } else {
            if (!(doubleTapState.lastTapTime != 0 && motionEvent.getEventTime() - doubleTapState.lastTapTime <= DoubleTapState.DOUBLE_TAP_TIMEOUT)) {
                doubleTapState.lastTapTime = motionEvent.getDownTime();
                doubleTapState.tapPending = false;
                doubleTapState.tapCount = 0;
            }
        }
        // Claims the sequence only while the swipe detector is tracking.
        return swipeDetector.isTracking();
    }

    @Override
    public void onScrollStart(boolean start) {
        isScrolling = true;
    }

    @Override
    public boolean onFling(float displacement, float velocity) {
        // Acts only during a scroll. Velocities between -2.25 and 2.25 change nothing, so a later
        // fling in the same scroll can still trigger.
        if (isScrolling) {
            if (velocity < -2.25f) {
                isScrolling = false;
                // With no swipe-up action the fling is still consumed and isScrolling cleared. One
                // finger falls back to "all_apps"; two fingers get no default.
                if (hasSwipeUpAction) {
                    if (isTwoFingers) {
                        {
                            GestureActionsKt.handleGestureTrigger(context, "pref_two_finger_swipe_up_action", "", "pref_two_finger_swipe_up_package", true, touchPoint);
                            return true;
                        }
                    }
                    GestureActionsKt.handleGestureTrigger(context, "pref_swipe_up_action", "all_apps", "pref_swipe_up_package", true, touchPoint);
                }
                return true;
            }
            if (velocity > 2.25f) {
                // Downward flings always trigger, defaulting to qs_pulldown for one finger. Both
                // paths clear isScrolling, so one swipe triggers once.
                if (isTwoFingers) {
                    GestureActionsKt.handleGestureTrigger(context, "pref_two_finger_swipe_down_action", "",
                            "pref_two_finger_swipe_down_package", false, touchPoint);
                } else {
                    GestureActionsKt.handleGestureTrigger(context, "pref_swipe_down_action",
                            "qs_pulldown", "pref_swipe_down_package", false, touchPoint);
                }
                isScrolling = false;
            }
        }
        return true;
    }
}
