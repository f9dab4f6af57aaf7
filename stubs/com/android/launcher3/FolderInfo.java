// Stand-in for the launcher base's folder item (host program, not in this repository); only the
// members called in this tree.
package com.android.launcher3;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class FolderInfo extends ItemInfo {
    public ArrayList<ShortcutInfo> contents = new ArrayList<>();
    /** Whether the folder's icon is drawn in the icon shape's mask. */
    public boolean isMask;
    /** A masked folder's app: the folder shows its icon (and its label when showMaskIcon). */
    public ShortcutInfo maskInfo;
    public boolean showMaskIcon;
    /** The app's custom folder icon; null for the preview of the folder's items. */
    public transient Bitmap folderIcon;

    public void setFolderIcon(Bitmap icon) {
        folderIcon = icon;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
