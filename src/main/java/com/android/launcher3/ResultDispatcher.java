/*
 * Pairs a TaskCompletionSource with a ready value. dispatch completes that task exactly as the
 * given error dictates.
 */
package com.android.launcher3;

public final class ResultDispatcher {
    public final TaskCompletionSource task;
    public final Object value;

    public ResultDispatcher(TaskCompletionSource task, Object value) {
        this.task = task;
        this.value = value;
    }

    public void dispatch(Exception error) {
        TaskCompletionSource task = this.task;
        Object res = this.value;
        ResultContext defaultContext = ResultContexts.DEFAULT;

        // A null error means success, and the stored value becomes the result; otherwise the task
        // fails with the error.
        if (error != null) {
            task.setException(error);
        } else {
            task.setResult(res);
        }
    }
}
