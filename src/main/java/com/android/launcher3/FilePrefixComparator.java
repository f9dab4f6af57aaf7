/*
 * Comparator that orders File objects lexicographically by the first FileNameFormat.PREFIX_LENGTH
 * characters of their names, ignoring the rest.
 */
package com.android.launcher3;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class FilePrefixComparator implements Comparator {
    public static final FilePrefixComparator INSTANCE = new FilePrefixComparator();

    // Orders files by the fixed-length prefix of their names.
    @Override  // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Charset charset = FileNameFormat.CHARSET;
        int prefixLength = FileNameFormat.PREFIX_LENGTH;
        // Both arguments must be Files with names at least PREFIX_LENGTH long, or substring
        // throws. Two names that match up to the prefix compare as equal.
        return ((File) obj).getName().substring(0, prefixLength).compareTo(((File) obj2).getName().substring(0, prefixLength));
    }
}
