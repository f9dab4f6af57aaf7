/*
 * Workspace predicate that matches an item whose id equals the given id; the launcher argument is
 * ignored, and null item info never matches.
 */
package com.android.launcher3;

import android.view.View;

/**
 * Matches a specific ID.
 */
public class ItemIdPredicate implements Workspace.ItemPredicate {
    public final long itemId;

    public ItemIdPredicate(Launcher launcher, long itemId) {
        this.itemId = itemId;
    }

    @Override
    public boolean matches(ItemInfo info, View view) {
        return info != null && info.id == itemId;
    }
}
