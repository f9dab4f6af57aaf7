package com.android.launcher3;

public class MarkupConstants {
    /**
     * The order of these names is fixed by of and may matter to readers of this list.
     */
    public static final MarkupNames.NameList attributeNames =
            MarkupNames.NameList.of("ch", "size", "w", "style", "fFamily", "data");

    public static final MarkupNames.NameList shapeNames = MarkupNames.NameList.of("shapes");
}
