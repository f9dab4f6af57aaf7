/*
 * Adapts a TaskOwner.Task to Runnable, so each run() call invokes the task's execute() method.
 */
package com.android.launcher3;

public class ActionRunnable implements Runnable {

    public final TaskOwner.Task callback;

    public ActionRunnable(TaskOwner owner, TaskOwner.Task callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.execute();
    }

}
