package com.android.launcher3;

/**
 * Completes a continuation's target with a failure when run.
 */
public final class ContinuationFailureRunnable implements Runnable {
    public final Continuation2 task;
    public final Exception exception;

    public ContinuationFailureRunnable(Continuation2 task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Continuation2 task = this.task;
        Exception exception = this.exception;

        // The exception is wrapped before being set, so callers see the wrapped form rather than
        // the original.
        ContinuationHelper.getTarget(task).setException(ContinuationHelper.wrapException(exception));
    }
}
