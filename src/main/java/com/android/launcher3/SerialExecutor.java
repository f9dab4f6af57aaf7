/*
 * Runs submitted tasks one at a time in submission order on BackgroundExecutors. execute queues a
 * task and, when no drain is active, wraps this object's call in a FutureTask and submits it. call
 * polls and runs tasks until the queue is empty, then clears active so the next execute starts a
 * new drain. Queue and state changes are synchronized on this object, but tasks run outside the
 * lock.
 */
package com.android.launcher3;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** An Executor work queue that runs one job at a time */
public class SerialExecutor extends AbstractExecutorService implements Callable {
    public boolean shutdownRequested = false;
    public ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    /**
     * The drain that is pending or running; null means the next execute must start a new one.
     */
    public FutureTask<Void> active = null;
    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Wait outside the lock so the running queue can still poll its next task.
        final FutureTask<Void> current;
        synchronized (this) {
            current = active;
        }
        // Waits only for the current drain, which also runs tasks queued meanwhile; a failed or
        // cancelled drain still counts as finished.
        if (current == null)
            return true;
        else try {
            current.get(timeout, unit);
            return true;
        } catch (TimeoutException e) {
            return false;
        } catch (ExecutionException | CancellationException e) {
            return true;
        }
    }
    @Override
    public Object call() {
        while (true) {
            final Runnable task;
            synchronized (this) {
                task = tasks.poll();
                // active is cleared under the same lock as the empty poll, so a racing execute
                // either has its task polled here or starts a new drain.
                if (task == null) {
                    active = null;
                    return null;
                }
            }
            task.run();
        }
    }

    @Override
    public synchronized void execute(Runnable runnable) {
        if (shutdownRequested) throw new RejectedExecutionException("Task " + runnable.toString() +
                " rejected from " + this.toString());
        tasks.offer(runnable);
        if (active == null) {
            active = new FutureTask<>(this);
            BackgroundExecutors.INSTANCE.execute(active);
        }
    }
    @Override
    public synchronized boolean isShutdown() { return shutdownRequested; }
    @Override
    public synchronized boolean isTerminated() { return shutdownRequested && active == null; }
    @Override
    public synchronized void shutdown() {
        shutdownRequested = true;
        // Queued tasks are dropped, but a task already running is allowed to finish.
        tasks.clear();
    }
    @Override
    public synchronized List<Runnable> shutdownNow() {
        shutdownRequested = true;
        if (active != null) {
            active.cancel(true);
            // A cancelled drain may never run call(), so it cannot clear active itself.
            active = null;
        }
        try {
            return Arrays.asList(tasks.toArray(new Runnable[0]));
        } finally {
            tasks.clear();
        }
    }
}
