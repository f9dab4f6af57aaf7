// Stand-in: a renamed piece of play-services-tasks (the Task a TaskCompletionSource completes), written from its callers in this tree; only the members they call and those Task requires.
package com.android.launcher3;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/**
 * Members not overridden here, such as addOnCompleteListener or continueWith, fall to Task's
 * defaults, which throw UnsupportedOperationException; play-services-tasks' own task implements
 * them.
 */
public final class CompletableTask<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    public final TaskQueue<TResult> listeners = new TaskQueue<>();
    public boolean completed;
    public TResult result;
    public Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return completed && exception == null;
        }
    }

    /**
     * Always false in this stub; play-services-tasks reports true once a task is cancelled.
     */
    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!completed) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }
    }

    @Override
    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
        synchronized (lock) {
            if (type.isInstance(exception)) throw type.cast(exception);
            return getResult();
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    /**
     * The activity is ignored here and in addOnFailureListener; play-services-tasks drops such
     * listeners when the activity stops.
     */
    @Override
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return listen(task -> {
            if (task.isSuccessful()) executor.execute(() -> listener.onSuccess(task.getResult()));
        });
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return listen(task -> {
            if (task.getException() != null) executor.execute(() -> listener.onFailure(task.getException()));
        });
    }

    private Task<TResult> listen(TaskCompleteListener<TResult> listener) {
        listeners.enqueue(listener);
        if (isComplete()) listeners.dispatch(this);
        return this;
    }
}
