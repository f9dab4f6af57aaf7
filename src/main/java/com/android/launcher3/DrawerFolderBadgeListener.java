/*
 * Refreshes badges on drawer folder icons and on single item views after a badge update. For a
 * folder whose tag is a DrawerFolderInfo, each child view goes through updateItemBadge, then the
 * folder's own badge is rebuilt from the launcher's badge info for every shortcut in the folder's
 * contents. Item views are refreshed only when the update's item type matches the item and is in
 * the visible set.
 */
package com.android.launcher3;

import com.android.launcher3.folder.FolderIcon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import projekt.launcher.providers.DrawerFolderInfo;

public class DrawerFolderBadgeListener implements BadgeUpdate.ViewVisitor {
    public final BadgeUpdate model;
    public final Set visibleItemTypes;

    public DrawerFolderBadgeListener(final BadgeUpdate model, final Set visibleItemTypes) {
        this.model = model;
        this.visibleItemTypes = visibleItemTypes;
    }

    @Override
    public void onFolderIconBound(final FolderIcon folderIcon) {
        // Folder icons with any other tag are left untouched.
        if (folderIcon.getTag() instanceof DrawerFolderInfo) {
            final Iterator<BubbleTextView> iterator = ((ArrayList<BubbleTextView>) (ArrayList) folderIcon.getItemViews()).iterator();
            while (iterator.hasNext()) {
                this.updateItemBadge(iterator.next());
            }
            final BadgeInfoProvider launcher = LauncherAppState.getInstance().launcher;
            final DrawerFolderInfo drawerFolderInfo = (DrawerFolderInfo)folderIcon.getTag();
            // The folder badge is rebuilt from the folder's model contents rather than from its
            // child views.
            final BadgeInfoCollector badgeInfoCollector = new BadgeInfoCollector();
            final Iterator<ShortcutInfo> iterator2 = drawerFolderInfo.contents.iterator();
            while (iterator2.hasNext()) {
                badgeInfoCollector.add(launcher.getBadgeInfoForItem(iterator2.next()));
            }
            folderIcon.setBadgeInfo(badgeInfoCollector);
            return;
        }
    }

    @Override
    public void updateItemBadge(final BubbleTextView bubbleTextView) {
        if (bubbleTextView.getTag() instanceof ItemInfo) {
            final ItemInfo itemInfo = (ItemInfo)bubbleTextView.getTag();
            // Both conditions must hold; otherwise the view is not re-applied and keeps whatever
            // badge it already shows.
            if (this.model.itemType.matches(itemInfo) && this.visibleItemTypes.contains(this.model.itemType)) {
                bubbleTextView.applyFromItemInfo(itemInfo, true);
            }
        }
    }

}
