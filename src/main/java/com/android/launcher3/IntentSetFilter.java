/*
 * Filter that matches only items whose itemType is 6 and whose component key, built from the
 * item's intent and user, is in the given set. The componentName argument is not used.
 */
package com.android.launcher3;

import android.content.ComponentName;

import java.util.HashSet;

public final class IntentSetFilter extends ItemFilter {
    public final HashSet intents;

    public IntentSetFilter(HashSet hashSet) {
        this.intents = hashSet;
    }

    @Override
    public boolean matches(ItemInfo itemInfo, ComponentName componentName) {
        return itemInfo.itemType == 6 && this.intents.contains(ComponentKey.fromIntent(itemInfo.getIntent(), itemInfo.user));
    }
}
