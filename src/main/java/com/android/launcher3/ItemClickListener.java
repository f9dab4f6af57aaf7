/*
 * Click handler for one icon in the chooser's grid. It casts the view's context to the chooser
 * activity and reads the pending item through pendingItem.get(). It then passes the icon's
 * drawable and tag name to the activity's iconPackHelper.setIcon, together with the activity's
 * shortcut flag and pack package.
 */
package com.android.launcher3;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

import projekt.launcher.activities.ChooseIconActivity;

/**
 * A tap on an icon of the icon chooser: the item the chooser was opened for (pendingItem) gets it as
 * its custom icon, stored by the pack and the drawable name (the tag), then the chooser closes.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ChooseIconActivity.IconAdapter adapter;
    public final ChooseIconActivity.IconViewHolder holder;
    public final List<String> iconList;

    public ItemClickListener(ChooseIconActivity.IconAdapter adapter, ChooseIconActivity.IconViewHolder holder,
            List<String> iconList) {
        this.adapter = adapter;
        this.holder = holder;
        this.iconList = iconList;
    }

    @Override
    public void onClick(View v) {
        // The icon view must have been inflated with the chooser activity as its context; any
        // other context throws ClassCastException.
        ChooseIconActivity activity = (ChooseIconActivity) v.getContext();
        ItemInfo item = ChooseIconActivity.pendingItem == null ? null : ChooseIconActivity.pendingItem.get();
        String iconName = (String) v.getTag();
        // If the item is gone or the view has no tag, nothing is saved, but the chooser still
        // closes.
        if (item != null && iconName != null) {
            // The clicked view is cast to ImageView, so only image views can carry this listener.
            activity.iconPackHelper.setIcon(((ImageView) v).getDrawable(), item, activity.isShortcut,
                    activity.iconPackPackage, iconName);
        }
        activity.finish();
    }
}
