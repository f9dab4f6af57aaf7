// Stand-in: the launcher base's animation playback controller (host program, not in this repository): an
// animation a swipe drives by hand.
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public class StateAnimation {
    public final ValueAnimator animator;
    public final long duration;
    public float startProgress;
    public LauncherState targetState;

    public StateAnimation(ValueAnimator animator, long duration) {
        this.animator = animator;
        this.duration = duration;
        animator.setDuration(duration);
    }

    /** Plays animator over duration ms; onCancel runs if it is cancelled. */
    public static StateAnimation create(ValueAnimator animator, long duration, Runnable onCancel) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                onCancel.run();
            }
        });
        return new StateAnimation(animator, duration);
    }
}
