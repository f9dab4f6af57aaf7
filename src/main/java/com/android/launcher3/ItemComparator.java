/*
 * Sorts entries by the integer after their last colon, so keys may hold colons themselves; "a:b:3"
 * sorts before "c:10".
 */
package com.android.launcher3;

import java.util.Comparator;

/** Orders stored overview entries "key:position" by their position. */
public final class ItemComparator implements Comparator<String> {
    public static final ItemComparator INSTANCE = new ItemComparator();

    @Override
    public int compare(String a, String b) {
        return Integer.compare(position(a), position(b));
    }

    private static int position(String item) {
        // With no colon the whole string is parsed; a non-numeric tail throws
        // NumberFormatException.
        return Integer.parseInt(item.substring(item.lastIndexOf(':') + 1));
    }
}
