package com.android.launcher3;

public class ConstantsHolder {

    /**
     * Option set of the short key names FieldReader matches against.
     */
    public static FieldReader.Options keys = FieldReader.Options.of("s", "e", "o", "nm", "m", "hd");
}
