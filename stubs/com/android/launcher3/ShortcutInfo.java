// Stand-in for the launcher base's home-screen shortcut (host program, not in this repository), with
// the app's fields for a custom title and icon. Only the members the app calls.
package com.android.launcher3;

import android.content.Intent;
import android.content.Context;
import android.graphics.Bitmap;

public class ShortcutInfo extends ItemInfoWithIcon {
    /** The flattened component of the target, kept when folders are stored as JSON. */
    public String componentName;
    /** The custom icon: its drawable name in the pack iconPackPackageName ("" and "" for a picked image). */
    public String iconName;
    public String iconPackPackageName;
    public CharSequence originalTitle;
    public transient Bitmap originalIcon;
    public boolean isDrawerFolder;

    /** The shortcut's place in its popup. */
    public int rank;
    /** Whether the app of this item is not installed yet (a promise icon). */
    public boolean promise;
    /** A Sesame shortcut, drawn with the badge of the app it opens (its component, or empty for its own). */
    public boolean isSesameShortcut;
    public String sesameShortcutComponentName;

    public ShortcutInfo() {
        itemType = 1;
    }

    /** A deep shortcut (item type 6) from the app's shortcut. */
    public ShortcutInfo(ShortcutInfoCompat shortcut, Context context) {
        itemType = 6;
        user = shortcut.getUserHandle();
        updateFromDeepShortcutInfo(shortcut, context);
    }

    public boolean isPromise() {
        return promise;
    }

    /** Takes the shortcut's label and launch intent (its package and shortcut id). */
    public void updateFromDeepShortcutInfo(ShortcutInfoCompat shortcut, Context context) {
        intent = new Intent(Intent.ACTION_MAIN).addCategory("com.android.launcher3.DEEP_SHORTCUT")
                .setPackage(shortcut.getPackage()).putExtra("shortcut_id", shortcut.getId());
        title = shortcut.getShortLabel();
    }

    public void setTitle(CharSequence title) {
        if (originalTitle == null) originalTitle = this.title;
        this.title = title == null || title.length() == 0 ? originalTitle : title;
    }

    public void setCustomIcon(String iconName, String iconPackPackageName) {
        this.iconName = iconName;
        this.iconPackPackageName = iconPackPackageName;
    }

    /** Sets the shown icon; null puts the original icon back. */
    public void setIcon(Context context, Bitmap icon) {
        if (originalIcon == null) originalIcon = iconBitmap;
        iconBitmap = icon == null ? originalIcon : icon;
    }
}
