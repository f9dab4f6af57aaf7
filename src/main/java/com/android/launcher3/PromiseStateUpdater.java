/*
 * Workspace predicate that refreshes the promise state of shortcut icons whose items are in the
 * pending set. It always returns false, so it only acts on views and never reports a match.
 */
package com.android.launcher3;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashSet;

public class PromiseStateUpdater implements Workspace.ItemPredicate {
    public final HashSet<ItemInfo> pendingItems;

    public PromiseStateUpdater(Workspace workspace, HashSet pendingItems) {
        this.pendingItems = pendingItems;
    }

    @Override
    public boolean test(ItemInfo info, View view) {
        if ((info instanceof ShortcutInfo) && (view instanceof BubbleTextView) && pendingItems.contains(info)) {
            ShortcutInfo shortcutInfo = (ShortcutInfo) info;
            BubbleTextView btv = (BubbleTextView) view;
            Drawable mDrawable = btv.icon;
            boolean promise = false;

            boolean installed = mDrawable instanceof PromiseDrawable
                    && !((PromiseDrawable) mDrawable).installing;

            // Example: isPromise() is true and the icon is a plain drawable, so installed is false
            // and promise becomes true.
            if (shortcutInfo.isPromise() != installed) {
                promise = true;
            }
            btv.applyPromiseState(shortcutInfo, promise);
        }
        return false;
    }
}
