package com.android.launcher3;

import android.graphics.PointF;

public final class TwoFingerDoubleTapTask implements Runnable {
    public final LauncherGestureController$TouchHook host;
    public final PointF touchPoint;

    public TwoFingerDoubleTapTask(LauncherGestureController$TouchHook $host, PointF $touchPoint) {
        this.host = $host;
        this.touchPoint = $touchPoint;
    }

    @Override
    public final void run() {
        GestureHook host = this.host;
        PointF touchPoint = this.touchPoint;
        LauncherContext launcher = host.this$0.launcher;
        Intrinsics.checkNotNullParameter(launcher, "context");
        Intrinsics.checkNotNullParameter(touchPoint, "touchPoint");
        GestureActions.performAction(launcher, "pref_two_finger_double_tap_action", "",
                "pref_two_finger_double_tap_package", false, touchPoint);
    }
}
