/*
 * Static holder for an application context and a shell class, with a synchronized lazy context
 * getter and a debug-level error logger.
 */
package com.android.launcher3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

/**
 * A set of helper methods to interact with libsu.
 */
public final class LibSuHelper {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static Class<?> shellClass;

    public static void logError(Throwable t) {
        Log.d("LIBSU", "", t);
    }

    @SuppressLint("PrivateApi")
    public static synchronized Context getContext() {
        // Only the first call with no stored context runs ContextResolver.resolve; appContext is
        // read afterwards.
        if (appContext == null) {
            ContextResolver.resolve(ResolveTarget.DEFAULT);
        }
        return appContext;
    }
}
