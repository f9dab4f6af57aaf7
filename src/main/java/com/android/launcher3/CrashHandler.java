/*
 * Handles an uncaught exception by logging it, submitting a CrashRunnable to the controller's
 * owner, and blocking until that task finishes.
 */
package com.android.launcher3;

import java.util.Date;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CrashHandler implements UncaughtExceptionDispatcher.ExceptionListener {
    public final CrashController controller;

    public CrashHandler(CrashController controller) {
        this.controller = controller;
    }

    @Override
    public void handleUncaughtException(ReportSession reportSession, Thread thread, Throwable throwable) {
        CrashController controller = this.controller;
        // Locking on the controller serializes concurrent crashes, and the lock is held across the
        // wait, so a second crashing thread queues behind the first.
        synchronized (controller) {
            AppLog.INSTANCE.log("Crashlytics is handling uncaught exception \"" + throwable + "\" from thread " + thread.getName());
            Date date = new Date();
            Task task = controller.owner.submit(
                    new CrashRunnable(controller, date, throwable, thread, reportSession));
            try {
                Tasks.await(task);
            } catch (Exception ignored) {
            }
        }
    }
}
