// Stand-in: a renamed piece of firebase-crashlytics (its uncaught-exception handler), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class UncaughtExceptionDispatcher {
    public interface ExceptionListener {
        void handleUncaughtException(ReportSession session, Thread thread, Throwable throwable);
    }
}
