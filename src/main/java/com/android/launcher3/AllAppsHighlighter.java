/*
 * Keeps the scroll and highlight state for an all-apps recycler view. smoothScroller applies one
 * stored offset per animation frame and reposts itself until all ten are used. highlightRunnable
 * copies the pending query, turns highlighting on and refreshes the activated state of each
 * visible holder.
 */
package com.android.launcher3;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.allapps.AllAppsGridAdapter;
import com.android.launcher3.allapps.AllAppsRecyclerView;

import java.util.HashSet;

public class AllAppsHighlighter implements AllAppsGridAdapter.AdapterItem {

    public AllAppsRecyclerView recyclerView;
    public AppsModel appsModel;
    public int activeSection = -1;
    public String pendingQuery;
    public int scrollIndex;
    public HashSet<RecyclerView.ViewHolder> visibleHolders = new HashSet<>();
    /**
     * There is one scroll step per frame, so a full run lasts ten frames; scrollIndex must be
     * reset to zero before the scroll can run again.
     */
    public final int[] scrollOffsets = new int[10];
    public Runnable smoothScroller = new Runnable() {
        @Override
        public void run() {
            if (scrollIndex < scrollOffsets.length) {
                    recyclerView.scrollBy(0, scrollOffsets[scrollIndex]);
                scrollIndex++;
                // Reposting happens after the index is bumped, so the chain stops by itself once
                // the index reaches the array length.
                recyclerView.postOnAnimation(smoothScroller);
            }
        }
    };
    public String highlightQuery;
    public boolean highlightActive;
    public boolean highlightEnabled;
    public Runnable highlightRunnable = new Runnable() {
        @Override
        public void run() {
            // The query is taken at run time, so a later change to pendingQuery before the post
            // runs is what gets highlighted.
            highlightQuery = pendingQuery;
            highlightActive = true;
            highlightEnabled = true;
            updateActivatedState();
        }
    };

    public AllAppsHighlighter(AllAppsRecyclerView recyclerView, AppsModel appsModel) {
        this.recyclerView = recyclerView;
        this.appsModel = appsModel;
    }

    public final void updateActivatedState() {
        for (RecyclerView.ViewHolder holder : visibleHolders) {
            int position = holder.getAdapterPosition();
            // A holder is activated only when its bound item exists, its title equals the query
            // exactly and its section equals activeSection. Stale positions (-1 or past the list)
            // and a null query clear the state.
            if (highlightQuery != null && position > -1 && position < appsModel.items.size()) {
                AppsModel.AdapterItem item = appsModel.items.get(position);
                boolean matched = item != null
                        && highlightQuery.equals(item.title)
                        && item.section == activeSection;
                holder.itemView.setActivated(matched);
            } else {
                holder.itemView.setActivated(false);
            }
        }
    }

}
