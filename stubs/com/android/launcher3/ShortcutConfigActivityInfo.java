// Stand-in: the launcher base's shortcut config activity of an app (host program, not in this repository).
package com.android.launcher3;

import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;

public class ShortcutConfigActivityInfo {
    public final LauncherActivityInfo activity;

    public ShortcutConfigActivityInfo(LauncherActivityInfo activity) {
        this.activity = activity;
    }

    /** The activity's icon at full resolution. */
    public Drawable getFullResIcon(IconCache cache) {
        // The cache is ignored; density 0 asks LauncherActivityInfo for its default-density icon.
        return activity.getIcon(0);
    }
}
