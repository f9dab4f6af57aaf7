/*
 * Shape property keys for Lottie's JsonReader, which reports a match by index, so order matters
 * ("nm" is 0).
 */
package com.android.launcher3;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ItemKeys {

    public static final JsonReader.Options PROPERTY_KEYS = JsonReader.Options.of(
            "nm", "c", "o", "fillEnabled", "r", "hd");
}
