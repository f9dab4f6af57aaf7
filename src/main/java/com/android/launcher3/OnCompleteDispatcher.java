package com.android.launcher3;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;
import com.google.android.gms.tasks.Task;

/** Dispatches to an {@link OnCompleteListener} on the given {@link Executor} once a task succeeds. */
public final class OnCompleteDispatcher<TResult> implements TaskCompleteListener<TResult> {

    /** The executor on which to dispatch listener callbacks. */
    public final Executor executor;
    /** The lock guarding the listener. */
    public final Object lock = new Object();

    /** The listener. */
    @GuardedBy("mLock")
    public OnCompleteListener listener;

    /** Creates new instance with the given {@link Executor} and {@link OnCompleteListener}. */
    public OnCompleteDispatcher(Executor executor, OnCompleteListener listener) {
        super();
        // initialization
        this.executor = executor;
        this.listener = listener;
    }

    /** {@inheritDoc} */
    @Override
    public final void onComplete(Task<TResult> task) {
        // An unsuccessful task dispatches nothing.
        if (task.isSuccessful()) {
            // The lock is held only for the null check, so the executor is never called while the
            // lock is held.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }

            // The runnable receives this dispatcher rather than the listener itself.
            this.executor.execute(new DispatchRunnable(this));
        }
    }
}
