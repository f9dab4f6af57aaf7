// Stand-in: the launcher base's model executor (host program, not in this repository): loads an item's
// icon and color from the icon cache.
package com.android.launcher3;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;

public class LooperExecutor {
    public final Context context;

    public LooperExecutor(Context context) {
        this.context = context;
    }

    /** Fills in the app item's icon and color (lowRes: a small icon is enough). */
    public void loadIcon(ItemInfoWithIcon info, boolean lowRes) {
        LauncherActivityInfo activity = context.getSystemService(LauncherApps.class)
                .resolveActivity(info.getIntent(), info.user);
        if (activity == null) {
            return;
        }
        LauncherIcons icons = LauncherIcons.obtain(context);
        info.iconBitmap = icons.toBitmap(activity.getIcon(0));
        info.iconColor = AdUtilsKt.extractColor(info.iconBitmap, 20);
        icons.recycle();
    }
}
