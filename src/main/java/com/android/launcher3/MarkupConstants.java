/*
 * Holds Lottie JsonReader option sets that name the JSON keys a parser matches by position, so the
 * key order fixes each index.
 */
package com.android.launcher3;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class MarkupConstants {
    public static final JsonReader.Options attributeNames =
            JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");

    public static final JsonReader.Options shapeNames = JsonReader.Options.of("shapes");
}
