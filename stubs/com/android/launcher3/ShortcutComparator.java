// Stand-in: the launcher base's order of an app's shortcuts in its popup (host program, not in this
// repository): the app's declared shortcuts first, then the dynamic ones, each by rank.
package com.android.launcher3;

import java.util.Comparator;

public final class ShortcutComparator implements Comparator<ShortcutInfoCompat> {
    public static final ShortcutComparator INSTANCE = new ShortcutComparator();

    @Override
    public int compare(ShortcutInfoCompat a, ShortcutInfoCompat b) {
        if (a.isDynamic() != b.isDynamic()) {
            return a.isDynamic() ? 1 : -1;
        }
        return Integer.compare(a.getRank(), b.getRank());
    }
}
