/*
 * Runnable that captures a gesture handler and a touch point, and when run passes the handler's
 * launcher and that point to handleGestureTrigger with the preference keys for the two-finger
 * double-tap action and its package.
 */
package com.android.launcher3;

import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

public final class TwoFingerDoubleTapTask implements Runnable {
    public final TwoFingerSwipeHandler host;
    public final PointF touchPoint;

    public TwoFingerDoubleTapTask(TwoFingerSwipeHandler $host, PointF $touchPoint) {
        this.host = $host;
        this.touchPoint = $touchPoint;
    }

    @Override
    public final void run() {
        TwoFingerSwipeHandler host = this.host;
        PointF touchPoint = this.touchPoint;
        Launcher launcher = host.context;
        // Kotlin null checks: a null launcher context or touch point throws here before any
        // gesture handling starts.
        Intrinsics.checkNotNullParameter(launcher, "context");
        Intrinsics.checkNotNullParameter(touchPoint, "touchPoint");
        GestureActionsKt.handleGestureTrigger(launcher, "pref_two_finger_double_tap_action", "",
                "pref_two_finger_double_tap_package", false, touchPoint);
    }
}
