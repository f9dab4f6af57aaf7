/*
 * Fragment result handler. It reads the picked ComponentName list under "selected_items" and
 * stores it as the apps of the fragment's selected folder. It then saves that folder, refreshes,
 * and redraws the whole adapter.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import java.util.ArrayList;

import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;
import projekt.launcher.providers.DrawerFolderInfo;

/** The app picker's result: the picked apps become the selected folder's contents. */
public final class SelectedItemsResultListener implements FragmentResultListener {
    public final DrawerFolderFragment fragment;

    public SelectedItemsResultListener(DrawerFolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        DrawerFolderInfo folder = fragment.selectedFolder;
        // The cast assumes an ArrayList of ComponentName. A missing key gives null; a value of
        // another type throws ClassCastException.
        ArrayList<ComponentName> items = (ArrayList<ComponentName>) result.getSerializable("selected_items");
        // With no selected folder or no list, nothing is changed or saved.
        if (folder == null || items == null) return;
        folder.setApps(items);
        fragment.saveFolders(folder);
        fragment.refreshFolders();
        if (fragment.folderAdapter != null) fragment.folderAdapter.notifyDataSetChanged();
    }
}
