// Stand-in: the launcher base's deep shortcut query (host program, not in this repository), under the
// name the popup loader uses; the queries are IconCache3's.
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.os.UserHandle;

import java.util.List;

public class ShortcutQueryManager {
    private final IconCache3 mShortcuts;

    private ShortcutQueryManager(Context context) {
        mShortcuts = IconCache3.getInstance(context);
    }

    public static ShortcutQueryManager getInstance(Context context) {
        return new ShortcutQueryManager(context);
    }

    public List<ShortcutInfoCompat> queryShortcuts(int flags, String packageName, ComponentName activity,
            List<String> ids, UserHandle user) {
        return mShortcuts.queryShortcutFlags(flags, packageName, activity, ids, user);
    }
}
