// Stand-in: the launcher base's recents (overview) view (host program, not in this repository): the
// recent tasks side by side, one page each. Only the members the app calls.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RecentsView extends FrameLayout {
    /** The task in front when the overview opened (-1 none), and whether its tile is hidden. */
    public int runningTaskId = -1;
    public boolean runningTaskTileHidden;
    public int currentPage;

    public RecentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentPageIndex() {
        return currentPage;
    }

    /** Shows the page of the task at index (clamped to the tasks present). */
    public void setCurrentPage(int index) {
        currentPage = Math.max(0, Math.min(index, getChildCount() - 1));
        setScrollOffset(currentPage * getWidth());
    }

    /** Back to the first (most recent) task. */
    public void resetCurrentTask() {
        currentPage = 0;
    }

    public void setScrollOffset(int offset) {
        setScrollX(offset);
    }
}
