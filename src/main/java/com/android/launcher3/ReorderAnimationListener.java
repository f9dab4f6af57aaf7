/*
 * Marks a cell layout's reorder state as animating and repeated each time the attached animation
 * repeats.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ReorderAnimationListener extends AnimatorListenerAdapter {
    public final CellLayout.ReorderState animator;

    public ReorderAnimationListener(CellLayout.ReorderState state) {
        this.animator = state;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // Runs on every repeat, not only the first, so both values stay set while the animation
        // loops.
        this.animator.setAnimating(true);
        this.animator.repeated = true;
    }
}
