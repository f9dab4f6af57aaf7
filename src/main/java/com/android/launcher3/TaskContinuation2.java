/*
 * Turns a finished task into a continuation result; the method may throw any exception.
 */
package com.android.launcher3;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation2<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> taskResult) throws Exception;
}
