/*
 * Field names for reading Lottie font JSON; selectName returns their index in this order.
 */
package com.android.launcher3;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class FontConstants {
    public static final JsonReader.Options fontProperties = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
