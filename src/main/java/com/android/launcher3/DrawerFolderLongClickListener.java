/*
 * Opens the folder dialog filled with the folder's name and tab, and wires up the spinner and name
 * field right after show. On OK the folder is renamed, saved through the fragment, the folders are
 * reloaded and the list redrawn.
 */
package com.android.launcher3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import projekt.launcher.R;
import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;
import projekt.launcher.providers.DrawerFolderInfo;

/** Long press on a folder row: edit its name and its tab. */
public final class DrawerFolderLongClickListener implements View.OnLongClickListener {
    public final DrawerFolderFragment fragment;
    public final DrawerFolderInfo folder;
    public final int position;

    public DrawerFolderLongClickListener(DrawerFolderFragment fragment, DrawerFolderInfo folder, int position) {
        this.fragment = fragment;
        this.folder = folder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        FolderDialogBinding binding = FolderDialogBinding.inflate(fragment.getLayoutInflater(), null, false);
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.pages_drawer_folder_edit)
                .setView(binding.rootView)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // Stored folders are matched by title, so the old entry leaves the list before
                    // the renamed one is saved.
                    fragment.folders.remove(folder);
                    folder.setTitle(binding.edit.getText().toString());
                    fragment.saveFolders(folder);
                    fragment.refreshFolders();
                    fragment.folderAdapter.notifyDataSetChanged();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // setText runs before the watcher is added, so filling in the current name does not pass
        // through ButtonEnablingWatcher.
        binding.edit.setText(folder.title);
        binding.spinner.setAdapter(fragment.new TabAdapter());
        // The loop starts at 1, so entry 0 is never chosen here and stays at the spinner's initial
        // selection; if several tabs share the folder's id, the last one wins.
        for (int i = 1; i < fragment.tabs.size(); i++) {
            if (fragment.tabs.get(i).tabId == folder.tabIdForFolder) binding.spinner.setSelection(i);
        }
        // Tab changes go to FolderTabSelectionListener, which gets this fragment, folder and
        // dialog; the OK handler itself only changes the title.
        binding.spinner.setOnItemSelectedListener(new FolderTabSelectionListener(fragment, folder, dialog));
        binding.edit.addTextChangedListener(new ButtonEnablingWatcher(dialog));
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
