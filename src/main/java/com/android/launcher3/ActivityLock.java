/*
 * Freezes or frees an activity's screen orientation, posting the change to the UI thread so a
 * worker thread may call it.
 */
package com.android.launcher3;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/** Holds the activity in its current orientation while files are replaced (no re-creation midway). */
public final class ActivityLock {
    public static void lock(Activity activity, boolean locked) {
        // UNSPECIFIED hands the choice back to the system; no earlier requested orientation is
        // stored or restored.
        activity.runOnUiThread(() -> activity.setRequestedOrientation(locked
                ? ActivityInfo.SCREEN_ORIENTATION_LOCKED : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
    }
}
