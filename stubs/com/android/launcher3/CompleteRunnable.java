// Stand-in: a renamed piece of play-services-tasks (hands a completed task to an OnCompleteListener), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.google.android.gms.tasks.Task;

public final class CompleteRunnable<TResult> implements Runnable {
    public final ExecutorTaskListener<TResult> owner;
    public final Task<TResult> task;

    public CompleteRunnable(ExecutorTaskListener<TResult> owner, Task<TResult> task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) owner.listener.onComplete(task);
        }
    }
}
