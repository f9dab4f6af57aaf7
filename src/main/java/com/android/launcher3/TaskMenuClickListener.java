/*
 * Click listener bound to one TaskView that opens that task's menu, whichever view was clicked.
 */
package com.android.launcher3;

import android.view.View;

import com.android.quickstep.views.TaskMenuView;
import com.android.quickstep.views.TaskView;

public final class TaskMenuClickListener implements View.OnClickListener {
    public final TaskView taskView;

    public TaskMenuClickListener(TaskView taskView) {
        this.taskView = taskView;
    }

    @Override
    public final void onClick(View view) {
        TaskMenuView.showForTask(taskView);
    }
}
