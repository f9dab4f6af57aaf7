/*
 * Makes the chooser's title container visible again when its SearchView closes. Returning false
 * lets the SearchView also run its own default close handling.
 */
package com.android.launcher3;

import androidx.appcompat.widget.SearchView;

import projekt.launcher.activities.ChooseIconActivity;

/** Closing the icon chooser's search field shows its title and every icon again. */
public final class IconSearchCloseListener implements SearchView.OnCloseListener {
    public final ChooseIconActivity activity;

    public IconSearchCloseListener(ChooseIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        activity.setTitleContainerVisible(true);
        return false;
    }
}
