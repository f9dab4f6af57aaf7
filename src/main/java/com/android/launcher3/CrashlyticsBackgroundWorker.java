/*
 * Serializes work onto an executor by chaining each submission after the previous one through a
 * shared lastTask. submit runs a plain callable; submitNested runs a callable that itself returns
 * a task. Both replace lastTask under lock, and Task continuations run whatever the outcome of the
 * task before them, so a failed task does not stall the queue. assertBackgroundThread lets code
 * check that it runs on the thread the constructor marked.
 */
package com.android.launcher3;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Executes the tasks on background thread
 */
public class CrashlyticsBackgroundWorker {

    /**
     * Every callable and continuation runs here; the order comes from chaining on lastTask, not
     * from the executor.
     */
    public final Executor executor;
    public final Object lock = new Object();
    /**
     * Starts completed, so the first submission runs immediately. Later submissions chain behind
     * it.
     */
    public Task<Void> lastTask = Tasks.forResult(null);
    // Stores whether the current thread is background or not.
    public ThreadLocal<Boolean> isBackgroundThread = new ThreadLocal<>();

    public CrashlyticsBackgroundWorker(Executor executor) {
        this.executor = executor;
        // Marks whichever thread runs this first task. The check in assertBackgroundThread only
        // holds if the executor runs all tasks on that same thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                isBackgroundThread.set(Boolean.TRUE);
            }
        });
    }

    /**
     * Submits a callable that returns a task, queued after earlier submissions, and returns
     * a task for its result.
     */
    public <T> Task<T> submitNested(
            Callable<Task<T>> callable) {
        // The lock keeps reading and replacing lastTask atomic, so submissions run in the order
        // they were made.
        synchronized (lock) {
            // Because this uses continueWithTask, nestedTask completes only when the task the
            // callable returns completes, not when the callable itself returns.
            Task nestedTask = lastTask
                    .continueWithTask(executor, new TaskCallable(this, callable));

            // The next submission waits on this continuation rather than on the returned task.
            lastTask = nestedTask
                    .continueWith(executor, new TaskContinuation(this));
            return nestedTask;
        }
    }

    public void assertBackgroundThread() {
        // A thread that was never marked gets null from get, which fails this check just as FALSE
        // would.
        if (!Boolean.TRUE.equals(isBackgroundThread.get())) {
            throw new IllegalStateException("Not running on background worker thread as intended.");
        }
    }

    /**
     * Submits the callable to the background thread and returns that task.
     */
    public <T> Task<T> submit(Callable<T> callable) {
        synchronized (lock) {
            // The returned task carries the callable's result. lastTask is moved to a continuation
            // after it.
            Task lastTaskLocal = lastTask
                    .continueWith(executor, new TaskCallable(this, callable));

            lastTask = lastTaskLocal
                    .continueWith(executor, new TaskContinuation(this));
            return lastTaskLocal;
        }
    }
}
