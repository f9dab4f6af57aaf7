// Stand-in for the launcher base's device profile (host program, not in this repository).
package com.android.launcher3;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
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
    public final int iconSizePx;
    /** The icon size (px) and the density full-resolution icons are loaded at. */
    public final int iconSize;
    public final int fullResIconDpi;
    /** The screen's size in px. */
    public final int availableWidth;
    public final int availableHeight;
    /** Icon labels: their size in sp, in px, and their gap to the icon. */
    public final float labelTextSize = 12f;
    public final int iconTextSize;
    public final int iconDrawablePadding;
    /** Icon and label sizes (px) in the dock, the drawer and folders; the label's margin in a folder icon. */
    public final int dockIconSize;
    public final int dockTextSize;
    public final int drawerIconSize;
    public final int folderIconScale;
    public final int folderTextScale;
    public final int folderTopMargin;
    public final Rect hotseatPadding = new Rect();
    public final Rect dockPadding = new Rect();
    public final Rect workspacePadding = new Rect();
    /** The system bars' insets around the home screen. */
    public final Rect insets = new Rect();
    public final int hotseatHeight;
    /** The screen's size in px in this profile's orientation. */
    public final int widthPx;
    public final int heightPx;
    /** An icon's gap to its label, and the label's height (px). */
    public final int iconPaddingPx;
    public final int labelHeightPx;

    /** Told when the launcher's device profile changes. */
    public interface Listener {
        void onDeviceProfileChanged(DeviceProfile profile);
    }

    public DeviceProfile(Context context, InvariantDeviceProfile inv) {
        this(context, inv, context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /** The profile for one orientation (landscape or portrait). */
    public DeviceProfile(Context context, InvariantDeviceProfile inv, boolean landscape) {
        this.inv = inv;
        isLandscape = landscape;
        isTablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        float density = context.getResources().getDisplayMetrics().density;
        availableWidth = context.getResources().getDisplayMetrics().widthPixels;
        availableHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Fixed at 96dp in this stub whatever the grid or icon size; Launcher3 derives the cell
        // height from the icon size, its padding and the label height.
        cellHeight = Math.round(96 * density);
        hotseatBarSize = isTwoRowDock() ? 2 * cellHeight : cellHeight;
        hotseatPadding.set(0, 0, 0, Math.round(16 * density));
        bottomBarHeight = hotseatBarSize + hotseatPadding.bottom;
        hotseatHeight = hotseatBarSize;
        int a = context.getResources().getDisplayMetrics().widthPixels;
        int b = context.getResources().getDisplayMetrics().heightPixels;
        widthPx = isLandscape ? Math.max(a, b) : Math.min(a, b);
        heightPx = isLandscape ? Math.min(a, b) : Math.max(a, b);
        sideMargin = Math.round(8 * density);
        iconSizePx = Math.round(inv.iconSize * density);
        iconSize = iconSizePx;
        fullResIconDpi = Math.round(context.getResources().getDisplayMetrics().densityDpi * 1.25f);
        iconTextSize = Math.round(labelTextSize * context.getResources().getDisplayMetrics().scaledDensity);
        iconDrawablePadding = Math.round(8 * density);
        iconPaddingPx = iconDrawablePadding;
        labelHeightPx = iconTextSize * 2;
        dockIconSize = iconSizePx;
        dockTextSize = iconTextSize;
        drawerIconSize = iconSizePx;
        folderIconScale = iconSizePx;
        folderTextScale = iconTextSize;
        folderTopMargin = iconSizePx + iconDrawablePadding;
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

    /**
     * True for any landscape profile in this stub, tablets included; Launcher3 moves the hotseat
     * to a side bar only when its layout transposes with orientation, which its tablet resources
     * turn off.
     */
    public boolean isVerticalBarLayout() {
        return isLandscape;
    }

    /** The space the workspace's edges take (px): both sides, top and bottom. */
    public android.graphics.Point getWorkspacePadding() {
        return new android.graphics.Point(workspacePadding.left + workspacePadding.right,
                workspacePadding.top + workspacePadding.bottom);
    }

    public DeviceProperties getDeviceProperties() {
        return new DeviceProperties(availableWidth, availableHeight, isLandscape);
    }

    public boolean isRtl() {
        return ActivityInfoUtils.isRtl(Resources.getSystem());
    }

    /** The overview keeps its tasks unscaled: with the dock on the side (landscape). */
    public boolean isFixedMode() {
        return isVerticalBarLayout();
    }

    /** The dock takes two rows when the setting asks for it. */
    public boolean isTwoRowDock() {
        return App.getStore().isTwoRowDockEnabled();
    }
}
