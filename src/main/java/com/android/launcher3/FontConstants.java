package com.android.launcher3;

public class FontConstants {
    /**
     * Four property keys in this order, built once and shared statically.
     */
    public static final FontSpec.Properties fontProperties = FontSpec.Properties.of("fFamily", "fName", "fStyle", "ascent");
}
