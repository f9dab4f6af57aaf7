/*
 * Handles the dialog confirmation that deletes a drawer tab folder and repairs any folders that
 * pointed at it. It removes the folder from the fragment's tab list and applies the change. Then
 * it resets to -1 any folder whose tabIdForFolder is not a remaining tab id. The folder list is
 * written back to the store only if something changed.
 */
package com.android.launcher3;

import android.content.DialogInterface;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.fragments.layout.pages.DrawerTabFragment;
import projekt.launcher.providers.DrawerFolderInfo;

public final class FolderRemoveListener implements DialogInterface.OnClickListener {

    public final DrawerTabFragment fragment;
    public final DrawerFolderInfo folder;

    public FolderRemoveListener(DrawerTabFragment fragment, DrawerFolderInfo info) {
        this.fragment = fragment;
        folder = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getDrawerTabs().remove(folder);

        DrawerTabFragment.applyDrawerTabs(fragment);

        Set<Integer> existingTabIds = new HashSet();
        // Seeding -1 keeps folders that already have -1 from being counted as changed.
        existingTabIds.add(-1);

        List<DrawerFolderInfo> tabFolders = ActivityInfoUtils.getDrawerTabs();
        for (DrawerFolderInfo tabFolder : tabFolders) {
            existingTabIds.add(tabFolder.tabId);
        }

        // Folders pointing at a tab that no longer exists fall back to -1
        boolean modified = false;
        List<DrawerFolderInfo> folders = ActivityInfoUtils.getDrawerFolders();
        for (DrawerFolderInfo folderItem : folders) {
            // Example: with remaining tab ids 3 and 5, a folder with tabIdForFolder 7 is not found
            // and is set to -1.
            if (!existingTabIds.contains(folderItem.tabIdForFolder)) {
                folderItem.tabIdForFolder = -1;
                modified = true;
            }
        }

        // When no folder changed, nothing is serialized or saved.
        if (modified) {
            String serialized = ActivityInfoUtils.createGson().toJson(folders);
            App.getStore().setDrawerFolders(serialized);
        }
    }
}
