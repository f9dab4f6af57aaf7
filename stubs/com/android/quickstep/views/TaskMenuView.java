// Stand-in: the launcher base's menu of a recent task (host program, not in this repository): it opens
// over the task's tile.
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TaskMenuView extends FrameLayout {
    public TaskView taskView;

    public TaskMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the menu over the task's tile; false when the tile is not shown. */
    public static boolean showForTask(TaskView taskView) {
        if (!(taskView.getParent() instanceof ViewGroup)) {
            return false;
        }
        TaskMenuView menu = new TaskMenuView(taskView.getContext(), null);
        menu.taskView = taskView;
        ((ViewGroup) taskView.getParent()).addView(menu);
        return true;
    }

    public void close(boolean animate) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
