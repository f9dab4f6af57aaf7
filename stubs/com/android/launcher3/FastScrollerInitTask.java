// Stand-in: the launcher base's first placing of a fast scroller's thumb (host program, not in this
// repository), run once the list is laid out.
package com.android.launcher3;

import com.android.launcher3.views.RecyclerViewFastScroller;

public class FastScrollerInitTask implements Runnable {
    public final RecyclerViewFastScroller scroller;

    public FastScrollerInitTask(RecyclerViewFastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void run() {
        if (scroller.recyclerView != null && scroller.onScrollListener != null) {
            scroller.onScrollListener.onScrolled(scroller.recyclerView, 0, 0);
        }
    }
}
