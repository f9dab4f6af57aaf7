// Stand-in: a renamed piece of lottie (utils.Logger), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.util.Log;

public final class DevLog {
    /**
     * Every call logs here; lottie's default logger skips a warning it has already logged.
     */
    public static void warn(String msg) {
        Log.w("LOTTIE", msg);
    }

    public static void error(String msg) {
        Log.e("LOTTIE", msg);
    }
}
