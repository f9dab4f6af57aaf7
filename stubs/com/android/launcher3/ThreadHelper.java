// Stand-in: a renamed piece of play-services-measurement (main-thread check), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Looper;

public final class ThreadHelper {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
