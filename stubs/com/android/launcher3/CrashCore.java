// Stand-in: a renamed piece of firebase-crashlytics (its core), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class CrashCore {
    public final CrashReportController controller;
    public final Reporter reporter;

    public CrashCore(CrashReportController controller, Reporter reporter) {
        this.controller = controller;
        this.reporter = reporter;
    }

    public interface Reporter {
        void recordException(String threadName, Throwable throwable);
    }
}
