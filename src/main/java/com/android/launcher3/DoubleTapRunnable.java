/*
 * Deferred work that turns a double tap at a recorded point into the user's configured gesture
 * action. The swipe handler and touch point are captured at creation; run passes the handler's
 * launcher context, the double-tap preference keys and the point to the shared gesture trigger.
 */
package com.android.launcher3;

import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleTapRunnable implements Runnable {

    public final TwoFingerSwipeHandler listener;
    public final PointF touchPoint;

    public DoubleTapRunnable(TwoFingerSwipeHandler listener, PointF pointF) {
        this.listener = listener;
        this.touchPoint = pointF;
    }

    @Override
    public final void run() {
        TwoFingerSwipeHandler listener = this.listener;
        PointF touchPoint = this.touchPoint;
        Launcher context = listener.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(touchPoint, "touchPoint");
        GestureActionsKt.handleGestureTrigger(context, "pref_double_tap_action", "", "pref_double_tap_package", false,
                touchPoint);
    }
}
