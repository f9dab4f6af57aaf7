/*
 * Runs one batch of queued RecyclerView item moves. For each AnimationOwner.MoveInfo it animates
 * the holder's itemView back to zero translation on every axis whose position changed, over
 * owner.moveDuration, and adds the holder to owner.animatingHolders. A MoveAnimatorListener gets
 * the deltas and the animator for each item. After all items are started, the batch list is
 * emptied and removed from owner.moveBatches.
 */
package com.android.launcher3;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public class AnimationRunnable implements Runnable {
    public final AnimationOwner owner;

    public final ArrayList pending;

    public AnimationRunnable(AnimationOwner owner, ArrayList pending) {
        this.owner = owner;
        this.pending = pending;
    }

    @Override
    public void run() {
        Iterator it = pending.iterator();
        while (it.hasNext()) {
            AnimationOwner.MoveInfo moveInfo = (AnimationOwner.MoveInfo) it.next();
            AnimationOwner owner = this.owner;
            RecyclerView.ViewHolder holder = moveInfo.holder;
            int fromX = moveInfo.fromX;
            int fromY = moveInfo.fromY;
            int toX = moveInfo.toX;
            int toY = moveInfo.toY;
            View view = holder.itemView;
            int deltaX = toX - fromX;
            int deltaY = toY - fromY;

            // Example: fromX 100 and toX 40 give deltaX -60, so X animates back to 0 while an
            // unchanged Y is left alone; both calls configure the view's single animator, which is
            // started below.
            if (deltaX != 0)
                view.animate().translationX(0.0f);

            if (deltaY != 0)
                view.animate().translationY(0.0f);

            ViewPropertyAnimator animation = view.animate();
            owner.animatingHolders.add(holder);
            animation.setDuration(owner.moveDuration)
                    .setListener(new MoveAnimatorListener(owner, holder, deltaX, view, deltaY, animation))
                    .start();
        }
        pending.clear();
        owner.moveBatches.remove(pending);
    }
}
