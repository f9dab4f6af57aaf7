// Stand-in: the launcher base's list view (host program, not in this repository), which knows how
// far it has scrolled.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollTrackingRecyclerView extends RecyclerView {
    public ScrollTrackingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentScrollY() {
        return computeVerticalScrollOffset();
    }
}
