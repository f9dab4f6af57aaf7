// Stand-in: the launcher base's quick-scrub controller (host program, not in this repository): moves the
// overview between tasks while the home button is dragged. Only the members the app calls.
package com.android.quickstep;

import com.android.launcher3.RecentsView;

public class QuickScrubController {
    private final RecentsView mRecentsView;
    public boolean inQuickScrub;

    public QuickScrubController(RecentsView recentsView) {
        mRecentsView = recentsView;
    }

    public void scrubTo(int index) {
        mRecentsView.setCurrentPage(index);
    }

    public void cancelActiveQuickscrub() {
        inQuickScrub = false;
    }

    public void onFinishedTransitionToQuickScrub() {
        inQuickScrub = true;
    }
}
