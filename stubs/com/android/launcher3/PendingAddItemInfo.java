// Stand-in: the launcher base's item waiting to be added from the widget tray (host program, not in this
// repository): a widget or shortcut and the cells it takes.
package com.android.launcher3;

import android.content.ComponentName;

public class PendingAddItemInfo extends ItemInfo {
    public ComponentName componentName;
    public int spanX = 1;
    public int spanY = 1;
    public int minSpanX = 1;
    public int minSpanY = 1;
}
