// Stand-in: a renamed piece of firebase-crashlytics (its controller, seen from the crash handlers), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class CrashController {
    public final CrashlyticsBackgroundWorker owner;
    public final CrashCore core;

    public CrashController(CrashlyticsBackgroundWorker owner, CrashCore core) {
        this.owner = owner;
        this.core = core;
    }

    public CrashCore getCore() {
        return core;
    }
}
