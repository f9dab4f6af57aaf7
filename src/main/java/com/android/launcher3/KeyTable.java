/*
 * Shared JSON key options used to match five field names.
 */
package com.android.launcher3;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class KeyTable {
    public static JsonReader.Options keys =
            JsonReader.Options.of("nm", "c", "o", "tr", "hd");
}
