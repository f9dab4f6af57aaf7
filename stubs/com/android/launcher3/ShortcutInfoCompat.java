// Stand-in: the launcher base's deep shortcut info (host program, not in this repository) over the
// platform's ShortcutInfo.
package com.android.launcher3;

import android.content.ComponentName;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

public class ShortcutInfoCompat {
    public final ShortcutInfo shortcutInfo;

    public ShortcutInfoCompat(ShortcutInfo shortcutInfo) {
        this.shortcutInfo = shortcutInfo;
    }

    public String getId() {
        return shortcutInfo.getId();
    }

    public String getPackage() {
        return shortcutInfo.getPackage();
    }

    public UserHandle getUserHandle() {
        return shortcutInfo.getUserHandle();
    }

    public ComponentName getActivity() {
        return shortcutInfo.getActivity();
    }

    public CharSequence getShortLabel() {
        return shortcutInfo.getShortLabel();
    }

    public boolean isDynamic() {
        return shortcutInfo.isDynamic();
    }

    public int getRank() {
        return shortcutInfo.getRank();
    }
}
