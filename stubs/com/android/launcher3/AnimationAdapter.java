// Stand-in: an adapter of an unplaced list-animation library piece (PendingAnimationRunnable), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AnimationAdapter {
    public RecyclerView recyclerView;
    public final List<AnimationHolder> holders = new ArrayList<>();
    public ReadyListener listener;

    public interface ReadyListener {
        void onItemReady(RecyclerView.ViewHolder item, int position);
    }

    public static class AnimationHolder {
        public RecyclerView.ViewHolder item;
        public boolean removed;
        public boolean done;
    }
}
