package com.android.launcher3;

public class KeyTable {
    /**
     * Short keys kept in a fixed order.
     */
    public static CompactCollections.CompactList keys =
            CompactCollections.CompactList.of("nm", "c", "o", "tr", "hd");
}
