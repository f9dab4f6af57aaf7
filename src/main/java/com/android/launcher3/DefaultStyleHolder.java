package com.android.launcher3;

public class DefaultStyleHolder {
    /**
     * Public and non-final, so reassigning it changes the key set for every reader.
     */
    public static JsonKeyReader.KeySet style = JsonKeyReader.KeySet.create("nm", "ind", "ks", "hd");
}
