// Stand-in: the launcher base's overview callbacks (host program, not in this repository); the app's
// callbacks are named by R.string.overview_callbacks_class.
package com.android.quickstep;

import android.content.Context;

import com.android.launcher3.ResourceBasedOverride;

import projekt.launcher.R;

public class OverviewCallbacks {
    private static OverviewCallbacks sInstance;

    public static OverviewCallbacks get(Context context) {
        if (sInstance == null) {
            sInstance = ResourceBasedOverride.getObject(OverviewCallbacks.class,
                    context.getApplicationContext(), R.string.overview_callbacks_class);
        }
        return sInstance;
    }

    /** The overview opens: the system's dialogs and shades close (SystemUI's part, absent here). */
    public void closeAllWindows() {
    }

    public void onResetOverview() {
    }
}
