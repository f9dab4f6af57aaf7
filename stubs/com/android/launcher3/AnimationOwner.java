// Stand-in: a renamed piece of androidx.recyclerview (DefaultItemAnimator), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class AnimationOwner {
    public final ArrayList<RecyclerView.ViewHolder> animatingHolders = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> fadingHolders = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingAnimations = new ArrayList<>();
    public final ArrayList<ArrayList<MoveInfo>> moveBatches = new ArrayList<>();
    public final ArrayList<ArrayList<RecyclerView.ViewHolder>> pendingBatches = new ArrayList<>();
    public long moveDuration;
    public long fadeDuration;

    public abstract void onItemRemoved(RecyclerView.ViewHolder holder);

    public abstract void onRemoveAnimationEnd(RecyclerView.ViewHolder holder);

    public abstract void dispatchFinished();

    public static class MoveInfo {
        public RecyclerView.ViewHolder holder;
        public int fromX, fromY, toX, toY;
    }

    public static class ItemHolder {
        public RecyclerView.ViewHolder viewHolder;
    }
}
