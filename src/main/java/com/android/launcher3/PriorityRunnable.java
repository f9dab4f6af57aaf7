/*
 * Sets the current thread's priority to 10, Android's background level, and then runs the
 * subclass's executeTask.
 */
package com.android.launcher3;

public abstract class PriorityRunnable implements Runnable {
    public abstract void executeTask();

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(10);
        executeTask();
    }
}
