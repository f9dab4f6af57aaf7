/*
 * Orders ShortcutInfo objects by their titles' string forms, ignoring case.
 */
package com.android.launcher3;

import java.util.Comparator;

public final class ShortcutTitleComparator implements Comparator {
    public static final ShortcutTitleComparator INSTANCE = new ShortcutTitleComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        ShortcutInfo shortcutInfo = (ShortcutInfo) obj;
        ShortcutInfo shortcutInfo2 = (ShortcutInfo) obj2;
        CharSequence charSequence = shortcutInfo.title;
        CharSequence charSequence2 = shortcutInfo2.title;
        // A null title throws; for example, "mail" sorts before "Maps" because case is ignored.
        return charSequence.toString().compareToIgnoreCase(charSequence2.toString());
    }
}
