// Stand-in: a renamed piece of firebase-crashlytics (its logger), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.util.Log;

public final class AppLog {
    public static final AppLog INSTANCE = new AppLog();

    public void log(String message) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) Log.d("FirebaseCrashlytics", message);
    }
}
