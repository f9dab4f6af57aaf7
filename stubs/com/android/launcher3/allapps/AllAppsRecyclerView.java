// Stand-in: the launcher base's drawer list (host program, not in this repository).
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;

import com.android.launcher3.ScrollTrackingRecyclerView;

public class AllAppsRecyclerView extends ScrollTrackingRecyclerView {
    public AllAppsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollToTop() {
        scrollToPosition(0);
    }
}
