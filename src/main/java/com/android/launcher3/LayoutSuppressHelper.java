/*
 * Suppresses or resumes layout on a ViewGroup, calling the method directly on API 29 and above and
 * trying it on older releases.
 */
package com.android.launcher3;

import android.os.Build;
import android.view.ViewGroup;

public class LayoutSuppressHelper {
    public static boolean suppressLayoutSupported = true;

    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) { // Android Q
            viewGroup.suppressLayout(suppress);
        } else if (suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                // After one NoSuchMethodError, the static flag skips the call for the rest of the
                // process.
                suppressLayoutSupported = false;
            }
        }
    }
}
