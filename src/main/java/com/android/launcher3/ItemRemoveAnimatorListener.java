/*
 * Animator listener that finishes the removal of one list item once its exit animation ends. It
 * puts the item view back to a neutral visual state, tells the owning AnimationOwner the item is
 * gone, drops it from the owner's pending removals and then asks the owner to dispatch its
 * finished signal.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class ItemRemoveAnimatorListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final View itemView;
    public final AnimationOwner holder;
    public final AnimationOwner.ItemHolder viewHolder;

    public ItemRemoveAnimatorListener(AnimationOwner holder, AnimationOwner.ItemHolder viewHolder,
                                      ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.animator = viewPropertyAnimator;
        this.itemView = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Detaches itself first so that a later run of the same ViewPropertyAnimator on this view
        // does not call this end handler again.
        this.animator.setListener(null);
        // Resets alpha and both translations so the view looks normal if it is shown again after
        // removal.
        itemView.setAlpha(1.0F);
        itemView.setTranslationX(0.0F);
        itemView.setTranslationY(0.0F);
        holder.onItemRemoved(viewHolder.viewHolder);
        // Removed from pendingRemovals before dispatchFinished runs, so the owner no longer lists
        // this holder as pending at that point.
        holder.pendingRemovals.remove(this.viewHolder.viewHolder);
        holder.dispatchFinished();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        AnimationOwner holder = this.holder;
        RecyclerView.ViewHolder v = this.viewHolder.viewHolder;
        // Start only checks that the owner is non-null; the holder read above is not used.
        Objects.requireNonNull(holder);
    }
}
