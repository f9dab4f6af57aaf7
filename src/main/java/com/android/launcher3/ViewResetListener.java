/*
 * Listens to a view's property animation. When the animation ends, it detaches itself, restores
 * the view's alpha and translation, and reports the holder as finished to the list animator.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Objects;

public class ViewResetListener extends AnimatorListenerAdapter {
    public final ItemListAnimator listAnimator;
    public final ItemListAnimator.ItemHolder viewHolder;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ViewResetListener(ItemListAnimator listAnimator, ItemListAnimator.ItemHolder viewHolder,
                              ViewPropertyAnimator animator, View view) {
        this.listAnimator = listAnimator;
        this.viewHolder = viewHolder;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Starting needs no dispatch; only the owning animator is checked.
        Objects.requireNonNull(listAnimator);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing the listener first keeps this reset from running again if the same
        // ViewPropertyAnimator starts another animation.
        animator.setListener(null);
        // Full opacity and zero offsets undo whatever values the animation left on the view.
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        listAnimator.dispatchAnimationFinished(viewHolder.holder);
        // Removal comes after the dispatch and before onAnimationsFinished, so that call no longer
        // finds this holder among the animating ones.
        listAnimator.animatingHolders.remove(viewHolder.holder);
        listAnimator.onAnimationsFinished();
    }
}
