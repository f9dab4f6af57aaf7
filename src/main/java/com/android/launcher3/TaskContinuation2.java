package com.android.launcher3;

public interface TaskContinuation2<TResult, TContinuationResult> {
    TContinuationResult then(TaskResult<TResult> taskResult) throws TaskException;
}
