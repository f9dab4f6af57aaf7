/*
 * Listener for a RecyclerView item's removal animation; when it ends, it restores the view's alpha
 * and tells the owning AnimationOwner the holder is done.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final AnimationOwner owner;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator animator;
    public final View itemView;

    public RemoveAnimatorListener(AnimationOwner animator,
                                  RecyclerView.ViewHolder holder,
                                  ViewPropertyAnimator animation, View view) {
        this.owner = animator;
        this.holder = holder;
        this.animator = animation;
        this.itemView = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Throws at once if no owner was supplied.
        Objects.requireNonNull(this.owner);
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        // Detaches this listener so the view's ViewPropertyAnimator won't call it again on a later
        // animation.
        this.animator.setListener(null);

        // Restores full opacity so the holder's view looks normal if it is shown again.
        itemView.setAlpha(1);

        // The callback runs first, then the holder leaves the pending list, then completion is
        // dispatched.
        this.owner.onRemoveAnimationEnd(this.holder);
        this.owner.pendingAnimations.remove(this.holder);
        this.owner.dispatchFinished();
    }
}
