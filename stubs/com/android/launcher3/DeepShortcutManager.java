// Stand-in: the launcher base's deep shortcut manager (host program, not in this repository): the apps'
// shortcuts from the platform's LauncherApps, which answers only the default launcher.
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

public class DeepShortcutManager {
    private static DeepShortcutManager sInstance;
    private final LauncherApps mLauncherApps;
    /** Whether the last query was answered (false when this launcher may not read shortcuts). */
    public boolean available;

    private DeepShortcutManager(Context context) {
        mLauncherApps = context.getSystemService(LauncherApps.class);
    }

    public static synchronized DeepShortcutManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DeepShortcutManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /** The pinned shortcuts of the package (all packages when null). */
    public List<ShortcutInfoCompat> queryShortcuts(String packageName, UserHandle user) {
        return queryShortcutFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED, packageName, null, null, user);
    }

    /** The same query; the popup's notification loader calls it by this name. */
    public List<ShortcutInfoCompat> queryShortcuts(int flags, String packageName, ComponentName activity,
            List<String> ids, UserHandle user) {
        return queryShortcutFlags(flags, packageName, activity, ids, user);
    }

    public List<ShortcutInfoCompat> queryShortcutFlags(int flags, String packageName, ComponentName activity,
            List<String> ids, UserHandle user) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setQueryFlags(flags);
        if (packageName != null) {
            query.setPackage(packageName).setActivity(activity).setShortcutIds(ids);
        }
        List<ShortcutInfoCompat> result = new ArrayList<>();
        try {
            List<ShortcutInfo> shortcuts = mLauncherApps.getShortcuts(query, user);
            available = true;
            if (shortcuts != null) {
                for (ShortcutInfo shortcut : shortcuts) {
                    result.add(new ShortcutInfoCompat(shortcut));
                }
            }
        } catch (SecurityException | IllegalStateException e) {
            available = false;
        }
        return result;
    }

    /** The shortcuts of the package with these ids, with their details. */
    public List<ShortcutInfoCompat> getActivityList(String packageName, List<String> ids, UserHandle user) {
        return queryShortcutFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED, packageName, null, ids, user);
    }

    /** The shortcut's icon at the density. */
    public android.graphics.drawable.Drawable getFullResIcon(ShortcutInfoCompat shortcut, int density) {
        try {
            return mLauncherApps.getShortcutIconDrawable(shortcut.shortcutInfo, density);
        } catch (SecurityException | IllegalStateException e) {
            return null;
        }
    }
}
