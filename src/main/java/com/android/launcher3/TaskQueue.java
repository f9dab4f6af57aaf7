package com.android.launcher3;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;
import com.google.android.gms.tasks.Task;

/**
 * Queue of completion listeners that run against a finished Task. enqueue adds listeners under the
 * lock, and dispatch drains them in FIFO order. The running flag makes a second, concurrent or
 * reentrant dispatch return at once, so each queued listener runs once.
 */
public final class TaskQueue<TResult> {
    @GuardedBy("mLock") public Queue<TaskCompleteListener<TResult>> pendingTasks;
    @GuardedBy("mLock") public boolean running;

    public final Object lock = new Object();

    public final void dispatch(Task<TResult> listener) {
        synchronized (this.lock) {
            // Nothing has been enqueued yet, or another dispatch is already draining the queue.
            if (pendingTasks == null || running) {
                return;
            }
            running = true;
        }

        while (true) {
            TaskCompleteListener<TResult> task;
            synchronized (this.lock) {
                // Polling under the lock each time means a listener enqueued during the loop is
                // picked up by this same loop.
                task = pendingTasks.poll();
                if (task == null) {
                    running = false;
                    return;
                }
            }

            // Called without holding the lock, so other threads can enqueue while a listener runs.
            task.onComplete(listener);
        }
    }


    public final void enqueue(TaskCompleteListener<TResult> target) {
        synchronized (this.lock) {
            if (pendingTasks == null) {
                pendingTasks = new ArrayDeque<>();
            }
            pendingTasks.add(target);
        }
    }
}
