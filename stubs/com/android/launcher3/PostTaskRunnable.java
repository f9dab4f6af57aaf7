// Stand-in: the launcher base's runnable that hands a model change to the model writer (host program,
// not in this repository).
package com.android.launcher3;

public class PostTaskRunnable implements Runnable {
    public final ModelUpdateTask task;
    public final ExecutorProvider.ModelWriter writer;
    public final ExecutorProvider.ModelAction action;

    public PostTaskRunnable(ModelUpdateTask task, ExecutorProvider.ModelWriter writer, ExecutorProvider.ModelAction action) {
        this.task = task;
        this.writer = writer;
        this.action = action;
    }

    @Override
    public void run() {
        action.execute(writer);
    }
}
