package com.android.launcher3;

public class ItemKeys {

    /**
     * Property names accepted when reading an item's JSON fields.
     */
    public static final JsonFieldReader.NameSet PROPERTY_KEYS = JsonFieldReader.NameSet.of(
            "nm", "c", "o", "fillEnabled", "r", "hd");
}
