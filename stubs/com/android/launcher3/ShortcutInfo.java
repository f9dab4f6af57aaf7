// Stand-in for the launcher base's home-screen shortcut (host program, not in this repository), with
// the app's fields for a custom title and icon. Only the members the app calls.
package com.android.launcher3;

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

    public ShortcutInfo() {
        itemType = 1;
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
