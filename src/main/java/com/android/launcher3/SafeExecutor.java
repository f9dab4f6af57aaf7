/*
 * Wraps each submitted task so that any Exception it throws is logged under the tag Executor
 * instead of propagating into the delegate executor's thread.
 */
package com.android.launcher3;

import java.util.concurrent.Executor;
import android.util.Log;

/**
 * An executor that logs any exceptions thrown by tasks run on the {@code delegate} executor.
 */
public class SafeExecutor implements Executor {

    public final Executor delegate;

    public SafeExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override public void execute(Runnable task) {
        delegate.execute(new LoggingRunnable(task));
    }

    public static class LoggingRunnable implements Runnable {
        public final Runnable task;

        public LoggingRunnable(Runnable task) {
            this.task = task;
        }

        @Override public void run() {
            // Only Exception is caught, so Errors still propagate to the delegate's thread.
            try {
                task.run();
            } catch (Exception e) {
                Log.e("Executor", "Background execution failure.", e);
            }
        }
    }
}
