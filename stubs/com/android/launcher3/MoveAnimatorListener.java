// Stand-in: a renamed piece of androidx.recyclerview (DefaultItemAnimator's move-animation listener), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class MoveAnimatorListener extends AnimatorListenerAdapter {
    public final AnimationOwner owner;
    public final RecyclerView.ViewHolder holder;
    public final int deltaX, deltaY;
    public final View view;
    public final ViewPropertyAnimator animation;

    public MoveAnimatorListener(AnimationOwner owner, RecyclerView.ViewHolder holder, int deltaX, View view,
            int deltaY, ViewPropertyAnimator animation) {
        this.owner = owner;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animation = animation;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // No onAnimationStart is overridden in this stub, so the move's start is never reported;
        // DefaultItemAnimator's listener reports it there.
        if (deltaX != 0) view.setTranslationX(0);
        if (deltaY != 0) view.setTranslationY(0);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animation.setListener(null);
        owner.animatingHolders.remove(holder);
        owner.dispatchFinished();
    }
}
