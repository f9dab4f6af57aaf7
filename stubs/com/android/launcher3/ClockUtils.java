// Stand-in for the launcher base's live-clock switch (host program, not in this repository).
package com.android.launcher3;

import android.os.Build;

public final class ClockUtils {
    /** Live clock icons need adaptive icons (Android 8). */
    public static final boolean CLOCKS_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    private ClockUtils() {
    }
}
