package com.android.launcher3;

public final class SwitchMaps {
    public static final int[] $SwitchMap$com$android$launcher3$ValueType;
    public static final int[] $SwitchMap$com$android$launcher3$FieldCategory;

    static {
        // Maps enum ordinals to case labels 1 to 3; unlisted ordinals stay 0.
        int[] valueTypes = new int[ValueType.values().length];
        valueTypes[ValueType.BYTE_STRING.ordinal()] = 1;
        valueTypes[ValueType.MESSAGE.ordinal()] = 2;
        valueTypes[ValueType.STRING.ordinal()] = 3;
        $SwitchMap$com$android$launcher3$ValueType = valueTypes;
        // Indexed by ordinal.
        int[] categories = new int[FieldCategory.values().length];
        // Raw ordinals, not named constants: reordering FieldCategory silently changes this
        // mapping.
        categories[3] = 1;
        categories[1] = 2;
        categories[0] = 3;
        $SwitchMap$com$android$launcher3$FieldCategory = categories;
    }
}
