// Stand-in: the launcher base's helper that closes the floating views open over the home screen
// (host program, not in this repository), under the name the app calls it by.
package com.android.launcher3;

public final class SystemUiUtils {
    private SystemUiUtils() {
    }

    /** Closes every open floating view of the launcher; types is the base's mask (1023: all). */
    public static void updateSystemUi(Launcher launcher, boolean animate, int types) {
        FloatingView.closeAllOpenViews(launcher, animate);
    }
}
