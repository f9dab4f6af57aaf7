/*
 * A click listener bound to one task menu view. Whatever view it is set on, a click closes that
 * menu, so several menu items can share one instance.
 */
package com.android.launcher3;

import android.view.View;

import com.android.quickstep.views.TaskMenuView;

/**
 * Closes the task menu when any view this listener is attached to is clicked.
 */
public final class TaskMenuCloseClickListener implements View.OnClickListener {

    public final TaskMenuView taskMenuView;

    public TaskMenuCloseClickListener(TaskMenuView taskMenuView) {
        this.taskMenuView = taskMenuView;
    }

    @Override
    public final void onClick(View view) {
        // Passes true to close, as an argument that appears to request an animated close.
        taskMenuView.close(true);
    }
}
