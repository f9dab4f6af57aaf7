/*
 * Mutable holder for a gesture's active flag, touch point, animation callback and scale, starting
 * inactive, unset and at scale 1.0.
 */
package com.android.launcher3;

import android.graphics.Point;

public class GestureState {
    public boolean active = false;
    public Point touchPoint = null;
    public AnimationCallback callback = null;
    public float scale = 1.0f;

    public interface AnimationCallback {
        void onStateChanged(HandleTracker.Handle handle, boolean z);

        boolean onProgress(double d);

        void onFinished(HandleTracker.Handle handle);
    }
}
