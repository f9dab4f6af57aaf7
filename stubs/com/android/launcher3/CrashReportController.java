// Stand-in: a renamed piece of firebase-crashlytics (its controller, seen from FirebaseCrashlytics), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class CrashReportController {
    public final BackgroundExecutor2 backgroundWorker;

    public CrashReportController(BackgroundExecutor2 backgroundWorker) {
        this.backgroundWorker = backgroundWorker;
    }
}
