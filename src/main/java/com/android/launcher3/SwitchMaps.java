/*
 * Lookup tables that map enum ordinals to small case numbers for switch statements; any ordinal
 * not listed maps to 0.
 */
package com.android.launcher3;

import com.google.protobuf.WireFormat.JavaType;

public final class SwitchMaps {
    public static final int[] $SwitchMap$com$android$launcher3$ValueType;
    public static final int[] $SwitchMap$com$android$launcher3$FieldCategory;

    static {
        // Sized by JavaType.values(), so every ordinal is a valid index.
        int[] valueTypes = new int[JavaType.values().length];
        valueTypes[JavaType.BYTE_STRING.ordinal()] = 1;
        valueTypes[JavaType.MESSAGE.ordinal()] = 2;
        valueTypes[JavaType.STRING.ordinal()] = 3;
        $SwitchMap$com$android$launcher3$ValueType = valueTypes;
        // Indexed by ordinal.
        int[] categories = new int[FieldCategory.values().length];
        // Raw ordinals are used here, so reordering the FieldCategory constants changes which ones
        // map to which case.
        categories[3] = 1;
        categories[1] = 2;
        categories[0] = 3;
        $SwitchMap$com$android$launcher3$FieldCategory = categories;
    }
}
