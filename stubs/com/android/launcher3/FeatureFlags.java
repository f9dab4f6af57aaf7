// Stand-in for the launcher base's feature flags (host program, not in this repository); the app
// sets them before the home screen is built.
package com.android.launcher3;

public final class FeatureFlags {
    public static boolean NO_ALL_APPS_ICON = true;
    public static boolean QSB_ON_FIRST_SCREEN = true;

    private FeatureFlags() {
    }
}
