// Stand-in: a renamed piece of okhttp 3 (CipherSuite, whose table is private), written from its caller in
// this tree (SkipPrefixComparator); only the member it reads.
package com.android.launcher3;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyedEntry {
    public static final Map<String, KeyedEntry> byKey = new LinkedHashMap<>();
}
