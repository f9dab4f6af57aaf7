// Stand-in: a renamed piece of androidx.recyclerview (DefaultItemAnimator, change animations), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemListAnimator {
    public final ArrayList<RecyclerView.ViewHolder> animatingHolders = new ArrayList<>();

    public abstract void dispatchAnimationFinished(RecyclerView.ViewHolder holder);

    public abstract void onAnimationsFinished();

    public static class ItemHolder {
        public RecyclerView.ViewHolder holder;
    }
}
