package com.android.launcher3;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

/**
 * Delivers queued tasks to a listener one at a time. Only one dispatch loop runs at once.
 */
public final class TaskQueue<TResult> {
    @GuardedBy("mLock") public Queue<Task<TResult>> pendingTasks;
    @GuardedBy("mLock") public boolean running;

    public final Object lock = new Object();

    public final void dispatch(TaskListener<TResult> listener) {
        synchronized (this.lock) {
            // Nothing was ever enqueued, or another thread is already draining the queue and will
            // reach tasks added meanwhile.
            if (pendingTasks == null || running) {
                return;
            }
            running = true;
        }

        while (true) {
            Task<TResult> task;
            synchronized (this.lock) {
                task = pendingTasks.poll();
                // running is cleared under the same lock as the empty poll. A task enqueued after
                // this is handled by the next dispatch.
                if (task == null) {
                    running = false;
                    return;
                }
            }

            // Delivered outside the lock, so other threads can enqueue during delivery.
            task.deliver(listener);
        }
    }


    public final void enqueue(Task<TResult> target) {
        synchronized (this.lock) {
            if (pendingTasks == null) {
                pendingTasks = new ArrayDeque<>();
            }
            pendingTasks.add(target);
        }
    }
}
