/*
 * Holds a shared, prebuilt set of JSON key names for a Lottie JsonReader.
 */
package com.android.launcher3;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class DefaultStyleHolder {
    public static JsonReader.Options style = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
