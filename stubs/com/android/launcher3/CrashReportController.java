// Stand-in: a renamed piece of firebase-crashlytics (its controller, seen from FirebaseCrashlytics), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class CrashReportController {
    public final CrashlyticsBackgroundWorker backgroundWorker;

    public CrashReportController(CrashlyticsBackgroundWorker backgroundWorker) {
        this.backgroundWorker = backgroundWorker;
    }
}
