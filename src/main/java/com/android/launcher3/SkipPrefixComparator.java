package com.android.launcher3;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders strings by char code from index 4 onward. When one string matches the other up to its
 * end, the shorter string sorts first.
 */
public final class SkipPrefixComparator implements Comparator {
    public static final SkipPrefixComparator INSTANCE = new SkipPrefixComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        Map<String, KeyedEntry> map = KeyedEntry.byKey;
        // Example: "abcdX1" against "wxyzX2" matches at index 4, then '1' < '2' gives -1. Strings
        // of length 4 or less are ordered by length alone, so "abcd" and "wxyz" compare as 0.
        int min = Math.min(str.length(), str2.length());
        // The first four characters are not compared
        int i = 4;
        while (true) {
            if (i < min) {
                char charAt = str.charAt(i);
                char charAt2 = str2.charAt(i);
                if (charAt == charAt2) {
                    i++;
                } else if (charAt < charAt2) {
                    return -1;
                } else {
                    return 1;
                }
            } else {
                int length = str.length();
                int length2 = str2.length();
                if (length == length2) {
                    return 0;
                }
                return length < length2 ? -1 : 1;
            }
        }
    }
}
