// Stand-in for the launcher base's item with an icon (host program, not in this repository): the
// bitmap the icon cache loaded for the item. Only the members the app calls.
package com.android.launcher3;

import android.graphics.Bitmap;

public abstract class ItemInfoWithIcon extends ItemInfo {
    public transient Bitmap iconBitmap;
    public int iconColor;
    public int runtimeStatusFlags;
    /** The app's option: the icon is drawn through the icon shape mask. */
    public boolean showMaskIcon;
}
