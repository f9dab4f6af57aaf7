/*
 * Defers a task dismissal: when run, it asks the dismiss action's enclosing object to dismiss the
 * captured TaskView, passing true then false as the two flags.
 */
package com.android.launcher3;

import com.android.quickstep.views.TaskView;

public final class TaskViewRunnable implements Runnable {
   public final TaskMenu$DismissAction owner;
   public final TaskView taskView;

   public TaskViewRunnable(TaskMenu$DismissAction owner, TaskView taskView) {
      this.owner = owner;
      this.taskView = taskView;
   }

   @Override
   public final void run() {
      TaskViewAction action = this.owner;
      TaskView view = this.taskView;
      action.this$0.dismissTaskView(view, true, false);
   }
}
