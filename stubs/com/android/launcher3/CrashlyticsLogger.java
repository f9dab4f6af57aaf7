// Stand-in: a renamed piece of firebase-crashlytics (its logger's level check), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.util.Log;

public final class CrashlyticsLogger {
    public static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();

    /**
     * Only isLoggable decides here; Crashlytics' logger also admits INFO and above by default.
     */
    public boolean canLog(int level) {
        return Log.isLoggable("FirebaseCrashlytics", level);
    }
}
