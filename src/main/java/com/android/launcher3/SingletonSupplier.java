package com.android.launcher3;

import java.util.List;

public final class SingletonSupplier implements Supplier {

    public static final Supplier INSTANCE = new SingletonSupplier();

    @Override
    public final Object get() {
        // The value is unused; the read only makes sure ComponentLists is initialized
        List entries = ComponentLists.ENTRIES;
        return ((ComponentProvider) ItemRegistry.SUPPLIER.get()).getComponent();
    }
}
