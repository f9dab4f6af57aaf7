/*
 * An uncaught-exception handler that passes each uncaught throwable to the reporter of the
 * controller's core, labelled with the thread name fixed at construction.
 */
package com.android.launcher3;

public final class CrashHandler2 implements Thread.UncaughtExceptionHandler {

    public final CrashController controller;
    public final String threadName;

    public CrashHandler2(CrashController controller, String threadName) {
        this.controller = controller;
        this.threadName = threadName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable ex) {
        // This uses the stored name rather than the name of the thread argument.
        controller.getCore().reporter.recordException(threadName, ex);
    }
}
