// Stand-in: the launcher base's item filter (host program, not in this repository).
package com.android.launcher3;

import android.content.ComponentName;

import java.util.HashSet;

public abstract class ItemFilter {
    public abstract boolean matches(ItemInfo info, ComponentName component);

    /** The items the filter matches. */
    public HashSet<ItemInfo> filterItems(Iterable<ItemInfo> items) {
        HashSet<ItemInfo> matched = new HashSet<>();
        for (ItemInfo item : items) {
            // Unlike Launcher3's ItemInfoMatcher, folder contents are not searched.
            ComponentName component = item.getIntent() == null ? null : item.getIntent().getComponent();
            if (matches(item, component)) {
                matched.add(item);
            }
        }
        return matched;
    }
}
