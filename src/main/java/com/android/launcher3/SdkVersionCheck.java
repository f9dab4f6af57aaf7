/*
 * Checks once, at class load, whether the device runs API 24 or newer.
 */
package com.android.launcher3;

import android.os.Build;

public class SdkVersionCheck {
    public static volatile boolean isAtLeastApi24 = checkAtLeastApi24();

    public static boolean checkAtLeastApi24() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

}
