// Stand-in: the launcher base's deep shortcut info under the name the shortcut loaders use (host program,
// not in this repository).
package com.android.launcher3;

import android.content.pm.ShortcutInfo;

public class LauncherActivityInfo2 extends ShortcutInfoCompat {
    public LauncherActivityInfo2(ShortcutInfo shortcutInfo) {
        super(shortcutInfo);
    }
}
