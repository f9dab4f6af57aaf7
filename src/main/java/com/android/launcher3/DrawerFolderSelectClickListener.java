/*
 * Click handler for a drawer folder row. In selection mode it flips the row's checkbox. Otherwise
 * it collects the folder's app components and records the folder on the fragment. It then
 * navigates to the picker screen with those components passed as the current selection.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.HashMap;

import projekt.launcher.R;
import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;
import projekt.launcher.providers.DrawerFolderInfo;

public final class DrawerFolderSelectClickListener implements View.OnClickListener {

    public final DrawerFolderFragment fragment;
    public final CheckBox chkSelect;
    public final DrawerFolderInfo drawerFolderInfo;

    public DrawerFolderSelectClickListener(DrawerFolderFragment fragment, CheckBox chkSelect,
            DrawerFolderInfo info) {
        this.fragment = fragment;
        this.chkSelect = chkSelect;
        this.drawerFolderInfo = info;
    }

    @Override
    public final void onClick(View v) {
        // Toggle the checkbox when it is shown, otherwise open the app picker for this folder.
        if (chkSelect.isEnabled() && chkSelect.getVisibility() == View.VISIBLE) {
            chkSelect.setChecked(!chkSelect.isChecked());
        } else {
            ArrayList<ComponentName> components = new ArrayList<>();
            // With a null folder the picker still opens, but with an empty selection, and the
            // fragment's selectedFolder keeps its previous value.
            if (drawerFolderInfo != null) {
                for (ShortcutInfo shortcut : drawerFolderInfo.contents) {
                    ComponentName targetComponent = shortcut.getTargetComponent();
                    // Shortcuts without a target component are skipped, so a folder of three
                    // shortcuts where one has no target yields a two-element array.
                    if (targetComponent == null) {
                        continue;
                    }
                    components.add(targetComponent);
                }
                fragment.selectedFolder = drawerFolderInfo;
            }
            // Sizing the array to the list lets toArray fill it directly instead of allocating a
            // second array.
            ComponentName[] selectedItems = components.toArray(new ComponentName[components.size()]);
            HashMap<String, Object> arguments = new HashMap<>();
            if (selectedItems == null) {
                throw new IllegalArgumentException("Argument \"selected_items\" is marked as non-null but was passed a null value.");
            }
            arguments.put("selected_items", selectedItems);
            // findNavController throws IllegalStateException if the fragment is not inside a
            // NavHostFragment.
            NavController controller = NavHostFragment.findNavController(fragment);
            Bundle bundle = new Bundle();
            if (arguments.containsKey("selected_items")) {
                // The components reach the destination as a Parcelable array under the key
                // selected_items.
                bundle.putParcelableArray("selected_items", (ComponentName[]) arguments.get("selected_items"));
            }
            controller.navigate(R.id.action_drawerFolderFragment_to_drawerFolderSelectFragment, bundle);
        }
    }
}
