/*
 * Dialog button handler that renames a drawer folder. It copies the dialog's edit text into the
 * folder's title, has the fragment's view model detach and then update the folder at the stored
 * position, and refreshes the drawer tabs.
 */
package com.android.launcher3;

import android.content.DialogInterface;
import android.widget.EditText;

import projekt.launcher.fragments.layout.pages.DrawerTabFragment;
import projekt.launcher.providers.DrawerFolderInfo;

public final class RenameFolderListener implements DialogInterface.OnClickListener {
    public final DrawerTabFragment outer;
    public final FolderDialogBinding dialogBinding;
    public final DrawerFolderInfo folderInfo;
    public final int position;

    public RenameFolderListener(DrawerTabFragment outer,
                                FolderDialogBinding dialogBinding,
                                DrawerFolderInfo folderInfo,
                                int position) {
        this.outer = outer;
        this.dialogBinding = dialogBinding;
        this.folderInfo = folderInfo;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DrawerFolderInfo folderInfo = this.folderInfo;
        EditText edit = dialogBinding.edit;
        // The title is set on the folder object before the view model sees it, so updateFolder
        // receives the new name.
        folderInfo.setTitle(edit.getText().toString());
        DrawerTabFragment drawerTabFragment = outer;
        // Detach runs before update at the same index, and both use the position captured at
        // construction, so that position must still match the folder's slot when the button is
        // pressed.
        drawerTabFragment.getViewModel().detachFolder(this.position);
        outer.getViewModel().updateFolder(
                this.position,
                this.folderInfo
        );
        // Tabs are refreshed after the model change so the new title is shown.
        DrawerTabFragment.refreshTabs(outer);
    }
}
