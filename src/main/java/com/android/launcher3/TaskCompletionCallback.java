package com.android.launcher3;

/**
 * Reports a task's outcome: failure with its error, or success with its result.
 */
public interface TaskCompletionCallback<T> {
   void onFailure(TaskHandle<T> handle, Throwable error);

   void onSuccess(TaskHandle<T> handle, TaskResult<T> result);
}
