// Stand-in: the crash reporter the app logs caught errors to (outside code, not served on Maven
// Central): here they go to the log.
package com.android.launcher3;

import android.util.Log;

public class CrashLogger {
    private static final CrashLogger INSTANCE = new CrashLogger();

    public static CrashLogger getInstance() {
        return INSTANCE;
    }

    public void logException(Throwable throwable) {
        Log.e("CrashLogger", "caught", throwable);
    }
}
