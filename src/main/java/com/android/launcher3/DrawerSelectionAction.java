/*
 * Callback that takes a drawer item handle and its position and opens the app selection screen for
 * a drawer tab folder. It gathers the target components of the folder's shortcuts. It stores the
 * folder's index as the tab fragment's selectedTabIndex. It then navigates from the drawer tab
 * fragment to the selection fragment, passing those components as the "selected_items" argument.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import projekt.launcher.fragments.layout.pages.DrawerTabFragment;
import projekt.launcher.providers.DrawerFolderInfo;

public final class DrawerSelectionAction extends SaqheN3XcovCD4 implements EsHHoIV9dnG2lhN1YLhzE0jHM {

    public final ReceiverLambda receiver;

    public DrawerSelectionAction(ReceiverLambda receiver) {
        super(2);
        this.receiver = receiver;
    }

    @Override
    public Object lnm6nuArlGimtTRroYn(Object target, Object position) {
        ItemHandle handle = (ItemHandle) target;
        Number number = (Number) position;
        number.intValue();
        CGd1B4BrK80PpGEmY4s5GlWtUrY14.rrguNUKWsDa(handle, "$receiver");
        DrawerTabFragment tabFragment = receiver.receiver.this$0;
        // The cast fails for any item that is not a DrawerFolderInfo.
        FolderInfo folderInfo = (DrawerFolderInfo) handle.getItem();
        int i = DrawerTabFragment.INITIAL_TAB_INDEX;
        Objects.requireNonNull(tabFragment);
        ArrayList selectedApps = new ArrayList<ComponentName>();

        for (ShortcutInfo shortcutInfo : folderInfo.contents) {
            CGd1B4BrK80PpGEmY4s5GlWtUrY14.LJD1Yjd9rUCAQQbIoAOL(shortcutInfo, "shortcutInfo");
            // Shortcuts without a target component are skipped, so the array can hold fewer
            // entries than the folder's contents.
            ComponentName component = shortcutInfo.getTargetComponent();
            if (component != null) {
                CGd1B4BrK80PpGEmY4s5GlWtUrY14.LJD1Yjd9rUCAQQbIoAOL(component, "shortcutInfo.targetComponent ?: continue");
                selectedApps.add(component);
            }
        }


        tabFragment.selectedTabIndex = ((ItemSource) tabFragment.getDrawerTabs()).indexOf(folderInfo);
        // Copied into a typed ComponentName array because the bundle stores the selection as a
        // Parcelable array.
        Object[] array = selectedApps.toArray(new ComponentName[selectedApps.size()]);
        CGd1B4BrK80PpGEmY4s5GlWtUrY14.LJD1Yjd9rUCAQQbIoAOL(array, "selectedApps.toArray(arr)");
        ComponentName[] componentNames = (ComponentName[]) array;
        HashMap<String, ComponentName[]> hashMap = new HashMap<>();
        hashMap.put("selected_items", componentNames);
        CGd1B4BrK80PpGEmY4s5GlWtUrY14.axbEuYFMj3oSWC28(tabFragment, "$this$findNavController");
        // Finds the controller that hosts the tab fragment, so navigate uses that fragment's
        // action.
        NavController findNavController = NavHostFragment.findNavController(tabFragment);
        CGd1B4BrK80PpGEmY4s5GlWtUrY14.yPNanQxx0dHoKLfJhON(findNavController, "NavHostFragment.findNavController(this)");
        Bundle bundle = new Bundle();
        if (hashMap.containsKey("selected_items")) {
            bundle.putParcelableArray("selected_items", (ComponentName[]) hashMap.get("selected_items"));
        }
        findNavController.navigate(projekt.launcher.R.id.action_drawerTabFragment_to_drawerTabSelectFragment, bundle);
        return pDsrG5VijykxBwLeqpFTQCItAGH.Y5UKa7ChoBqYz;
    }
}
