// Stand-in: the launcher base's screen size in a device profile (host program, not in this repository).
package com.android.launcher3;

public class DeviceProperties {
    public final int widthPx;
    public final int heightPx;
    public final boolean isLandscape;

    public DeviceProperties(int widthPx, int heightPx, boolean isLandscape) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.isLandscape = isLandscape;
    }
}
