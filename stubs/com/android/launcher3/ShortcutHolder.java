// Stand-in: the launcher base's holder of a pinned shortcut item (host program, not in this repository),
// written from its one caller (PinShortcutAction).
package com.android.launcher3;

public interface ShortcutHolder {
    ItemInfo getShortcut();
}
