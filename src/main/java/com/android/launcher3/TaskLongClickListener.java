/*
 * On a long press, stops ancestor views from intercepting the rest of this touch sequence, then
 * returns TaskMenuView.showForTask's result as whether the long click was consumed.
 */
package com.android.launcher3;

import android.view.View;

import com.android.quickstep.views.TaskMenuView;
import com.android.quickstep.views.TaskView;

public final class TaskLongClickListener implements View.OnLongClickListener {
  public final TaskView task;

  public TaskLongClickListener(TaskView task) {
    this.task = task;
  }

  @Override
  public final boolean onLongClick(View view) {
    TaskView task = this.task;
    task.requestDisallowInterceptTouchEvent(true);
    return TaskMenuView.showForTask(task);
  }
}
