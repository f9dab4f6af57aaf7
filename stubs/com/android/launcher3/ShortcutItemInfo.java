// Stand-in: the launcher base's shortcut waiting to be added from the widget tray (host program, not in
// this repository): made by the app's shortcut config activity.
package com.android.launcher3;

public class ShortcutItemInfo extends PendingAddItemInfo {
    public final ShortcutConfigActivityInfo shortcutInfo;

    public ShortcutItemInfo(ShortcutConfigActivityInfo shortcutInfo) {
        this.shortcutInfo = shortcutInfo;
        itemType = 1;
        componentName = shortcutInfo.activity.getComponentName();
        user = shortcutInfo.activity.getUser();
    }
}
