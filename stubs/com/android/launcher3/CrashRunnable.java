// Stand-in: a renamed piece of firebase-crashlytics (the job that records an uncaught exception), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.Date;
import java.util.concurrent.Callable;

public final class CrashRunnable implements Callable<Void> {
    public final CrashController controller;
    public final Date date;
    public final Throwable throwable;
    public final Thread thread;
    public final ReportSession session;

    public CrashRunnable(CrashController controller, Date date, Throwable throwable, Thread thread, ReportSession session) {
        this.controller = controller;
        this.date = date;
        this.throwable = throwable;
        this.thread = thread;
        this.session = session;
    }

    @Override
    public Void call() {
        controller.getCore().reporter.recordException(thread.getName(), throwable);
        return null;
    }
}
