package com.android.launcher3;

import android.graphics.PointF;

public final class DoubleTapRunnable implements Runnable {

    public final GestureTouchListener.GestureListener listener;
    public final PointF touchPoint;

    public DoubleTapRunnable(GestureTouchListener.GestureListener listener, PointF pointF) {
        this.listener = listener;
        this.touchPoint = pointF;
    }

    @Override
    public final void run() {
        GestureTouchListener.GestureListener listener = this.listener;
        PointF touchPoint = this.touchPoint;
        // Uses the owning gesture listener's launcher as the context.
        LauncherContext context = listener.this$0.launcher;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(touchPoint, "touchPoint");
        // Runs whatever action the double-tap preference selects, at the point where the tap
        // landed.
        GestureActionHandler.handleGesture(context, "pref_double_tap_action", "", "pref_double_tap_package", false,
                touchPoint);
    }
}
