// Stand-in: a renamed piece of androidx.recyclerview (DefaultItemAnimator's add-animation listener), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class FadeInListener extends AnimatorListenerAdapter {
    public final AnimationOwner host;
    public final RecyclerView.ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator animator;

    public FadeInListener(AnimationOwner host, RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator animator) {
        this.host = host;
        this.holder = holder;
        this.view = view;
        this.animator = animator;
    }

    /**
     * No onAnimationStart override here, unlike DefaultItemAnimator's add listener, which reports
     * the add as starting.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        view.setAlpha(1);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.setListener(null);
        host.fadingHolders.remove(holder);
        host.dispatchFinished();
    }
}
