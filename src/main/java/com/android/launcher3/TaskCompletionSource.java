/*
 * Producer side of a CompletableTask. The first call to setResult or setException marks the task
 * completed under its lock, stores the outcome and notifies listeners. Later calls return false
 * and change nothing.
 */
package com.android.launcher3;

import java.util.Objects;
import com.google.android.gms.common.internal.Preconditions;

public class TaskCompletionSource<TResult>
{
    public final CompletableTask<TResult> task = new CompletableTask<>();

    public boolean setException(Exception exception)
    {
        CompletableTask<TResult> task = this.task;
        Objects.requireNonNull(task);
        Preconditions.checkNotNull(exception, "Exception must not be null");

        synchronized(task.lock)
        {
            if (task.completed)
            {
                return false;
            }
            else
            {
                task.completed = true;
                task.exception = exception;
            }
        }

        // Dispatch runs after the lock is released, so listener callbacks never execute while
        // holding it.
        task.listeners.dispatch(task);
        return true;
    }

    public boolean setResult(TResult result)
    {
        CompletableTask<TResult> task = this.task;

        synchronized(task.lock)
        {
            if (task.completed)
            {
                return false;
            }
            else
            {
                task.completed = true;
                // A null result is accepted and still completes the task, unlike setException,
                // which rejects null.
                task.result = result;
            }
        }

        task.listeners.dispatch(task);
        return true;
    }
}
