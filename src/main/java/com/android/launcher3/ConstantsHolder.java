/*
 * Holds one prebuilt Lottie JsonReader key-name set in a shared static field.
 */
package com.android.launcher3;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ConstantsHolder {

    public static JsonReader.Options keys = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");
}
