// Stand-in: the launcher base's item type of an app shortcut (host program, not in this repository),
// written from its one caller (SesameSystemShortcut), which only tests for it.
package com.android.launcher3;

public class AppShortcutInfo extends ItemInfo {
}
