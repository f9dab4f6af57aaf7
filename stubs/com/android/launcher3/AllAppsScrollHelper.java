// Stand-in: the launcher base's drawer scroll relay (host program, not in this repository): tells
// its listeners that the drawer's list scrolled.
package com.android.launcher3;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AllAppsScrollHelper extends RecyclerView.OnScrollListener {
    public interface OnScrollListener {
        void onScrollChanged();
    }

    public final List<OnScrollListener> listeners = new ArrayList<>();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(listeners)) {
            listener.onScrollChanged();
        }
    }
}
