/*
 * Reacts to a tab being picked in a folder dialog's selector. It compares the picked tab's id with
 * the id stored on the folder, stores the new id when they differ, and enables or disables the
 * dialog's positive button to match.
 */
package com.android.launcher3;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;
import projekt.launcher.providers.DrawerFolderInfo;

public class FolderTabSelectionListener implements AdapterView.OnItemSelectedListener {
    public final DrawerFolderFragment owner;
    public final DrawerFolderInfo folder;
    public final AlertDialog buttons;

    public FolderTabSelectionListener(DrawerFolderFragment owner, DrawerFolderInfo folder,
                                       AlertDialog buttons) {
        super();
        this.owner = owner;
        this.folder = folder;
        this.buttons = buttons;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // The position indexes owner.tabs directly; a null entry maps to id -1, which is compared
        // and stored like any other id.
        DrawerFolderInfo info = owner.tabs.get(position);//get current displayed tab
        int newId = info == null ? -1 : info.tabId;
        Button button;
        // The new id is written before the button is enabled, so picking the same tab again
        // compares equal and disables the button.
        if (newId != folder.tabIdForFolder) {
            folder.tabIdForFolder = newId;
            button = buttons.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setEnabled(true);
        } else {
            button = buttons.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setEnabled(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing...
    }
}
