package com.android.launcher3;

import androidx.fragment.app.FragmentManager$Callback;

/**
 * Hands the stored listener and callback to the task when run.
 */
public class MigrationTask implements Runnable {
  public final TaskHolder.Task task;
  public final AppFragment listener;
  public final ClientApi callback;

  public MigrationTask(TaskHolder.Task task, AppFragment listener,
                       ClientApi callback) {
    this.task = task;
    this.listener = listener;
    this.callback = callback;
  }

  /**
   * The task must be a FragmentManager$Callback, or this cast throws ClassCastException when run.
   */
  @Override
  public void run() {
    ((FragmentManager$Callback) task).execute(listener, callback);
  }
}
