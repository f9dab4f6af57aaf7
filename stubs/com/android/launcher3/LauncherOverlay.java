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
}
