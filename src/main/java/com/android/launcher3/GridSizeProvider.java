package com.android.launcher3;

import java.util.List;

public final class GridSizeProvider implements Supplier {
    public static final Supplier INSTANCE = new GridSizeProvider();

    @Override
    public final Object get() {
        List list = ComponentIndex.ENTRIES;
        // Narrowed to int, so fractional parts or out-of-range values are lost.
        return Integer.valueOf((int) ((SizeConfig) ComponentRegistry.PROVIDER.get()).getSize());
    }
}
