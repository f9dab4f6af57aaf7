/*
 * Queues a task view on the overview panel as a Runnable: run adds the view to the panel's
 * pendingViews list and then makes it fully transparent.
 */
package com.android.launcher3;

import android.widget.FrameLayout;

import com.android.quickstep.views.TaskView;

public final class AddViewRunnable implements Runnable {
    public final OverviewPanel overviewPanel;
    public final TaskView taskView;

    public AddViewRunnable(OverviewPanel overviewPanel, TaskView taskView) {
        this.overviewPanel = overviewPanel;
        this.taskView = taskView;
    }

    @Override
    public final void run() {
        OverviewPanel overviewPanel = this.overviewPanel;
        FrameLayout frameLayout = this.taskView;
        overviewPanel.pendingViews.add(frameLayout);
        // Alpha 0 hides the view while it stays in the layout.
        frameLayout.setAlpha(0.0f);
    }
}
