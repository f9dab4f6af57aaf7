// Stand-in: a renamed piece of firebase-crashlytics (the job that writes a non-fatal exception), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.util.Log;

import java.util.Date;

public final class NonFatalExceptionTask implements Runnable {
    public final CrashReportController controller;
    public final Date date;
    public final Throwable throwable;
    public final Thread thread;

    public NonFatalExceptionTask(CrashReportController controller, Date date, Throwable throwable, Thread thread) {
        this.controller = controller;
        this.date = date;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run() {
        // This stub only logs to logcat; Crashlytics writes the exception out for a later report.
        Log.w("FirebaseCrashlytics", "Non-fatal exception on " + thread.getName() + " at " + date.getTime(), throwable);
    }
}
