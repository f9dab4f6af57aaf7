/*
 * Update listener that counts how far the shared lastFrameTime has moved since an animation's
 * first update and rewinds the animation early on instead of letting it run ahead of drawing. With
 * no frame in the first 1000 ms it invalidates the root view and resets play time to 0. After
 * exactly one frame it clamps play time to 16 ms once. After more than one frame it detaches
 * itself. The static fields are shared by all instances, and a false smoothingEnabled makes every
 * instance return at once.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

/* Holds an animation back at its start while the first frames have not been drawn yet. */
public class FrameRateSmoother extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public static long lastFrameTime = 0;
    public static boolean smoothingEnabled;
    public boolean adjusting;
    public boolean clamped;
    public static ViewTreeObserver.OnDrawListener drawListener;
    public long startFrame;
    public long startTime = -1;
    public final View view;

    public FrameRateSmoother(ValueAnimator va, View view) {
        this.view = view;
        va.addUpdateListener(this);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ValueAnimator animator = (ValueAnimator) animation;
        animator.addUpdateListener(this);
        onAnimationUpdate(animator);
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animator) {
        final long currentTime = System.currentTimeMillis();
        if (this.startTime == -1) {
            this.startFrame = lastFrameTime;
            this.startTime = currentTime;
        }
        long currentPlayTime = animator.getCurrentPlayTime();
        boolean animatorFinished = Float.compare(1.0f, animator.getAnimatedFraction()) == 0;
        // The adjusting flag blocks re-entry, since setCurrentPlayTime fires the update listeners
        // again; finished or past-duration animations are left alone.
        if (this.adjusting || !smoothingEnabled || currentPlayTime >= animator.getDuration() || animatorFinished) {
            return;
        }
        this.adjusting = true;
        long framesSinceStart = lastFrameTime - this.startFrame;
        if (framesSinceStart == 0 && currentTime < this.startTime + 1000 && currentPlayTime > 0) {
            // No frame drawn yet: force a redraw and restart the animation.
            this.view.getRootView().invalidate();
            animator.setCurrentPlayTime(0);
        } else if (framesSinceStart != 1 || currentTime >= this.startTime + 1000 || this.clamped || currentTime <= this.startTime + 16 || currentPlayTime <= 16) {
            if (framesSinceStart > 1) {
                // Enough frames drawn: stop adjusting this animation.
                this.view.post(new Runnable() {
                    @Override
                    public void run() {
                        animator.removeUpdateListener(FrameRateSmoother.this);
                    }
                });
            }
            this.adjusting = false;
            return;
        } else {
            // Example: one frame drawn 200 ms after start, with play time 180, gives play time 16;
            // clamped keeps this to once.
            animator.setCurrentPlayTime(16);
            this.clamped = true;
        }
        this.adjusting = false;
    }
}
