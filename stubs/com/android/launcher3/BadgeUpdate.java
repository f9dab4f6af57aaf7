// Stand-in: the launcher base's badge update over the drawer's icons (its all-apps store; host program,
// not in this repository): itemType is the key each icon's item is read into, ViewVisitor what the
// icons and folder icons are handed to.
package com.android.launcher3;

import com.android.launcher3.folder.FolderIcon;

public class BadgeUpdate {
    public final PackageUserKey itemType = new PackageUserKey(null, null);

    public interface ViewVisitor {
        void onFolderIconBound(FolderIcon folderIcon);

        void updateItemBadge(BubbleTextView view);
    }
}
