/*
 * Wraps an animation callback in a LauncherAnimationRunner and builds one RemoteAnimationAdapter
 * from it, with the duration and status bar delay, at construction.
 */
package com.android.launcher3;

import android.view.RemoteAnimationAdapter;

public class RemoteAnimationHolder {
    public final RemoteAnimationAdapter adapter;

    public RemoteAnimationHolder(AnimationCallback callback, long duration, long statusBarTransitionDelay) {
        this.adapter = new RemoteAnimationAdapter(new LauncherAnimationRunner(callback), duration, statusBarTransitionDelay);
    }
}
