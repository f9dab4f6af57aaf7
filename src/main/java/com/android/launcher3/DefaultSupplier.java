package com.android.launcher3;

import java.util.List;

public final class DefaultSupplier implements Supplier {
    public static final Supplier INSTANCE = new DefaultSupplier();

    @Override
    public final Object get() {
        // This read is unused, but it does force the registry class to load before the default
        // component is read.
        List list = EntryRegistry.ENTRIES;
        return ((ValueSource) AppComponents.DEFAULT.get()).getValue();
    }
}
