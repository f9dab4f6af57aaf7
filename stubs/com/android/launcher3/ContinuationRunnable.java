// Stand-in: a renamed piece of play-services-tasks (runs a continuation on its executor), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.google.android.gms.tasks.Task;

public final class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {
    public final ExecutorContinuationListener<TResult, TContinuationResult> owner;
    public final Task<TResult> task;

    public ContinuationRunnable(ExecutorContinuationListener<TResult, TContinuationResult> owner, Task<TResult> task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        TContinuationResult result;
        try {
            result = owner.continuation.then(task);
        } catch (Exception e) {
            owner.task.setException(e);
            return;
        }
        owner.task.setResult(result);
    }
}
