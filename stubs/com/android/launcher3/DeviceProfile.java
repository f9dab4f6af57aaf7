// Stand-in for the launcher base's device profile (host program, not in this repository).
package com.android.launcher3;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;

import projekt.launcher.App;

public class DeviceProfile {
    public final InvariantDeviceProfile inv;
    public final boolean isLandscape;
    public final boolean isTablet;
    public final int cellHeight;
    public final int hotseatBarSize;
    public final int bottomBarHeight;
    public final int sideMargin;
    public final Rect hotseatPadding = new Rect();
    public final Rect dockPadding = new Rect();
    public final Rect workspacePadding = new Rect();

    public DeviceProfile(Context context, InvariantDeviceProfile inv) {
        this.inv = inv;
        isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        isTablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        float density = context.getResources().getDisplayMetrics().density;
        cellHeight = Math.round(96 * density);
        hotseatBarSize = isTwoRowDock() ? 2 * cellHeight : cellHeight;
        hotseatPadding.set(0, 0, 0, Math.round(16 * density));
        bottomBarHeight = hotseatBarSize + hotseatPadding.bottom;
        sideMargin = Math.round(8 * density);
        dockPadding.set(sideMargin, 0, sideMargin, 0);
        workspacePadding.set(sideMargin, sideMargin, sideMargin, bottomBarHeight);
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public boolean isTablet() {
        return isTablet;
    }

    public boolean isTwoPane() {
        return isTablet && isLandscape;
    }

    public boolean isVerticalBarLayout() {
        return isLandscape;
    }

    /** The dock takes two rows when the setting asks for it. */
    public boolean isTwoRowDock() {
        return App.getStore().isTwoRowDockEnabled();
    }
}
