/*
 * Bridges task completion to a continuation. When the watched task completes, onComplete wraps
 * this listener and the finished task in a ContinuationRunnable and hands it to the executor. The
 * continuation and completion source stay public for that runnable to read.
 */
package com.android.launcher3;

import java.util.concurrent.Executor;
import com.google.android.gms.tasks.Task;

public final class ExecutorContinuationListener<TResult, TContinuationResult> implements TaskCompleteListener<TResult> {
    public final TaskContinuation2<TResult, TContinuationResult> continuation;
    public final Executor executor;
    public final TaskCompletionSource<TContinuationResult> task;

    public ExecutorContinuationListener(Executor executor, TaskContinuation2<TResult, TContinuationResult> taskContinuation, TaskCompletionSource<TContinuationResult> taskCompletionSource) {
        this.executor = executor;
        continuation = taskContinuation;
        task = taskCompletionSource;
    }

    @Override
    public final void onComplete(Task<TResult> taskResult) {
        // The continuation runs on whatever thread the executor chooses, not necessarily the one
        // reporting completion.
        this.executor.execute(new ContinuationRunnable(this, taskResult));
    }
}
