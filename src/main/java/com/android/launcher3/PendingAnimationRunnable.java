package com.android.launcher3;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runnable used to make sure animations are ready to run before running them.
 */
public class PendingAnimationRunnable implements Runnable {
    public final AnimationAdapter adapter;
    public final AnimationAdapter.AnimationHolder holder;
    public final int position;

    public PendingAnimationRunnable(AnimationAdapter adapter, AnimationAdapter.AnimationHolder holder,
            int currentPosition) {
        this.adapter = adapter;
        this.holder = holder;
        position = currentPosition;
    }

    @Override
    public void run() {
        // Gives up silently when the list is detached, the holder is removed, or its item has no
        // position (-1).
        if (adapter.recyclerView == null || !adapter.recyclerView.isAttachedToWindow()
                || holder.removed || holder.item.getPosition() == -1) {
            return;
        }

        final RecyclerView.ItemAnimator animator = adapter.recyclerView.getItemAnimator();
        boolean pendingAnimations = false;
        int size = adapter.holders.size();
        for (int i = 0; i < size; i++) {
            if (!adapter.holders.get(i).done) {
                pendingAnimations = true;
                break;
            }
        }

        // If we have any pending animations running, wait till they finish before trying to
        // add more.
        if (animator != null && animator.isRunning() || pendingAnimations) {
            // Reposts itself, retrying later until every holder is done and the animator is idle.
            adapter.recyclerView.post(this);
            return;
        } else {
            adapter.listener.onItemReady(holder.item, position);
        }
    }
}
