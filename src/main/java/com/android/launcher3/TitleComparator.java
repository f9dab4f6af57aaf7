/*
 * Sorts ShortcutInfo items by title, ignoring case; a null on either side makes the pair compare
 * equal.
 */
package com.android.launcher3;

import android.graphics.Rect;

import com.android.launcher3.folder.Folder;

import java.util.Comparator;

public final class TitleComparator implements Comparator {

    public static final TitleComparator INSTANCE = new TitleComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        ShortcutInfo shortcut = (ShortcutInfo) obj;
        ShortcutInfo shortcutInfo = (ShortcutInfo) obj2;
        Rect rect = Folder.sTempRect;
        // So "apps" comes before "Browser", unlike a plain case-sensitive compare.
        return shortcut != null && shortcutInfo != null ? shortcut.title.toString().compareToIgnoreCase(shortcutInfo.title.toString()) : 0;
    }
}
