/*
 * Runnable that bundles a callback with a Fragment and a CancellationSignal. It passes the last
 * two to the callback's execute when run.
 */
package com.android.launcher3;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;

/**
 * Hands the stored listener and callback to the task when run.
 */
public class MigrationTask implements Runnable {
  public final FragmentTransitionHelper.Callback task;
  public final Fragment listener;
  public final CancellationSignal callback;

  public MigrationTask(FragmentTransitionHelper.Callback task, Fragment listener,
                       CancellationSignal callback) {
    this.task = task;
    this.listener = listener;
    this.callback = callback;
  }

  @Override
  public void run() {
    task.execute(listener, callback);
  }
}
