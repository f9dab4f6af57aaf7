/*
 * A raw Comparator that orders icon preview items and drawer folders together by title, using the
 * default locale's collation.
 */
package com.android.launcher3;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import projekt.launcher.providers.DrawerFolderInfo;

/**
 * A comparator that compares by title.
 */
public final class DrawerItemComparator implements Comparator {
    /**
     * The comparator has no state, so this one shared instance serves every sort.
     */
    public static final DrawerItemComparator INSTANCE = new DrawerItemComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        // Objects of any other type sort as if their title were empty.
        CharSequence title1 = "";
        // For example, collation puts "apple" before "Banana", while String.compareTo would put
        // "Banana" first because 'B' sorts below 'a'.
        if (o1 instanceof IconPreviewItem) {
            title1 = ((IconPreviewItem) o1).title;
        } else if (o1 instanceof DrawerFolderInfo) {
            title1 = ((DrawerFolderInfo) o1).title;
        }

        CharSequence title2 = "";
        if (o2 instanceof IconPreviewItem) {
            title2 = ((IconPreviewItem) o2).title;
        } else if (o2 instanceof DrawerFolderInfo) {
            title2 = ((DrawerFolderInfo) o2).title;
        }

        // Collator for the current default locale, fetched on every call, so the order follows
        // that language's rules rather than raw char values.
        return Collator.getInstance(Locale.getDefault())
                .compare(title1.toString(), title2.toString());
    }
}
