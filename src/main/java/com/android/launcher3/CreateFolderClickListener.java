/*
 * Shows a dialog with a name field and a tab spinner. OK names a new DrawerFolderInfo, sets its
 * tab id from the chosen tab, saves it through the fragment, reloads the folders and redraws the
 * list.
 */
package com.android.launcher3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import projekt.launcher.R;
import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;
import projekt.launcher.providers.DrawerFolderInfo;

/** The folder page's add button: asks for a name and a tab, then stores the new folder. */
public final class CreateFolderClickListener implements View.OnClickListener {
    public final DrawerFolderFragment fragment;

    public CreateFolderClickListener(DrawerFolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FolderDialogBinding binding = FolderDialogBinding.inflate(fragment.getLayoutInflater(), null, false);
        // Created once per dialog, so each OK saves this one new object.
        DrawerFolderInfo folder = new DrawerFolderInfo();
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.pages_drawer_folder_create)
                .setView(binding.rootView)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    folder.setTitle(binding.edit.getText().toString());
                    // getSelectedItemPosition returns -1 when nothing is selected, so Math.max
                    // falls back to entry 0.
                    DrawerFolderInfo tab = fragment.tabs.get(Math.max(binding.spinner.getSelectedItemPosition(), 0));
                    // A null tab entry stores -1 as the folder's tab id.
                    folder.tabIdForFolder = tab == null ? -1 : tab.tabId;
                    fragment.saveFolders(folder);
                    fragment.refreshFolders();
                    fragment.folderAdapter.notifyDataSetChanged();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        binding.spinner.setAdapter(fragment.new TabAdapter());
        // The name is required: the button stays off until one is typed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
        // Typing goes to ButtonEnablingWatcher, which is given the dialog whose OK button was just
        // turned off.
        binding.edit.addTextChangedListener(new ButtonEnablingWatcher(dialog));
    }
}
