// Stand-in: the launcher base's scroll listener of a fast scroller (host program, not in this repository).
package com.android.launcher3;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.views.RecyclerViewFastScroller;

public class FastScrollerScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerViewFastScroller scroller;

    public FastScrollerScrollListener(RecyclerViewFastScroller scroller) {
        this.scroller = scroller;
    }

    /** The list scrolled: the thumb follows. */
    @Override
    public void onScrolled(RecyclerView list, int dx, int dy) {
        int range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
        scroller.setThumbOffset(range <= 0 ? -1
                : (int) ((float) list.computeVerticalScrollOffset() / range * (scroller.getHeight() - scroller.scrollerTopOffset)));
    }
}
