// Stand-in: a renamed piece of libsu (Utils.getContext's step that takes the current application as the app context), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.Context;

public final class ResolveTarget {
    public static final Runnable DEFAULT = () -> {
        try {
            LibSuHelper.appContext = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            LibSuHelper.logError(e);
        }
    };
}
