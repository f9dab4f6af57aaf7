/*
 * Dialog button handler that clears the owning fragment's folder-dialog flag and then dismisses
 * the dialog.
 */
package com.android.launcher3;

import android.content.DialogInterface;

import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;

public final class FolderDismissListener implements DialogInterface.OnClickListener {
  public final DrawerFolderFragment.FolderTabsSource owner;

  public FolderDismissListener(DrawerFolderFragment.FolderTabsSource owner) {
    this.owner = owner;
  }

  @Override  // android.content.DialogInterface$OnClickListener
  public final void onClick(DialogInterface dialogInterface, int i) {
    // The button index is ignored, so every button resets the flag before dismissing.
    owner.fragment.folderDialogShowing = false;
    dialogInterface.dismiss();
  }
}
