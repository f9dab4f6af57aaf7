package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * A helper class for creating animators for {@link BoundsHost}s.
 */
public class BoundsAnimator {
    public float startTop;
    public float startLeft;
    public float startRight;
    public ValueAnimator animator;

    /**
     * A mutable bounds instance used internally for intermediate computations.
     */
    public static AnimatedBounds sharedBounds = new AnimatedBounds(0f, 0f, 0f, 0f);

    /**
     * Creates a new {@code BoundsAnimator} that moves {@code bounds} from the start bounds
     * to the end bounds reported by {@code host}.
     *
     * @param host        supplies the start and end bounds and the view to redraw
     * @param bounds      the bounds updated while the animation runs
     * @param endKey      first key of the end bounds
     * @param endSubKey   second key of the end bounds
     * @param startKey    first key of the start bounds
     * @param startSubKey second key of the start bounds
     * @param duration    the animation duration in milliseconds
     * @param listener    run when the animation ends, if not null
     */
    public BoundsAnimator(BoundsHost host, AnimatedBounds bounds, int endKey, int endSubKey, int startKey, int startSubKey, int duration, Runnable listener) {
        // sharedBounds is static and is overwritten by the second getBounds, so the start edges
        // must be copied out first.
        host.getBounds(startKey, startSubKey, sharedBounds);
        startLeft = sharedBounds.left;
        startTop = sharedBounds.top;
        startRight = sharedBounds.right;
        host.getBounds(endKey, endSubKey, sharedBounds);
        float endLeft = sharedBounds.left;
        float endTop = sharedBounds.top;
        float endRight = sharedBounds.right;
        // Animates a fraction from 0 to 1. Only top, left and right are interpolated, and bottom
        // is never touched.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        this.animator = animator;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator view) {
                float progress = view.getAnimatedFraction();
                // Reads the public start fields on each frame, so changing them mid-animation
                // changes the result.
                bounds.top = StringHelper.scaleAndOffset(startTop, endTop, progress, endTop);
                bounds.right = StringHelper.scaleAndOffset(startRight, endRight, progress, endRight);
                bounds.left = StringHelper.scaleAndOffset(startLeft, endLeft, progress, endLeft);
                // Redraws the host view on each frame so the new bounds show.
                host.view.invalidate();
            }
        });
        this.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator view) {
                // Android also calls onAnimationEnd on cancel, so the listener runs and
                // activeAnimator is cleared either way.
                if (listener != null) {
                    listener.run();
                }
                bounds.activeAnimator = null;
            }
        });
        // Not started here; the caller starts the animator.
        this.animator.setDuration(duration);
    }

    /**
     * Returns whether the other animator starts from the same bounds as this one.
     *
     * @param other the animator to compare with
     * @return {@code true} if both start bounds are equal
     */
    public boolean hasSameBounds(BoundsAnimator other) {
        // Uses exact float equality on the start edges only. End bounds and duration are ignored.
        return startLeft == other.startLeft && startTop == other.startTop && startRight == other.startRight;
    }
}
