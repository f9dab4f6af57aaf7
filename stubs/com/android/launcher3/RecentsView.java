// Stand-in: the launcher base's recents (overview) view (host program, not in this repository): the
// recent tasks side by side, one page each. Only the members the app calls.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.quickstep.views.TaskView;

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

    /** The tile of the page at index, or null. */
    public TaskView getTaskViewAt(int index) {
        View child = getChildAt(index);
        return child instanceof TaskView ? (TaskView) child : null;
    }

    /** Takes the task's tile out of the overview (removeTask: the task itself closes too). */
    public void dismissTaskView(TaskView taskView, boolean animate, boolean removeTask) {
        // animate and removeTask are ignored: the tile goes at once and no task closes, unlike
        // Launcher3, which animates on request and removes the task with removeTask.
        removeView(taskView);
        setCurrentPage(currentPage);
    }
}
