// Stand-in for the launcher base's minus-one overlay (host program, not in this repository).
package com.android.launcher3;

public class LauncherOverlay {
    private boolean mEnabled;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /** The overlay service's oldest API version this client talks to. */
    public static final int MIN_API_VERSION = 7;
    /** The options the overlay client was made with (null before it connects). */
    public android.os.Bundle clientOptions;

    /** The device profile changed: the overlay follows the app's feed setting again. */
    public void refresh() {
        setEnabled(projekt.launcher.App.getStore().shouldShowMinusOne());
    }
}
