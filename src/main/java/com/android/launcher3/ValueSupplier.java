package com.android.launcher3;

import java.util.List;

public final class ValueSupplier implements Supplier {
    public static final Supplier INSTANCE = new ValueSupplier();

    @Override
    public final Object get() {
        List list = ComponentIndex.ENTRIES;
        return ((ValueProvider) ValueComponents.PROVIDER.get()).getValue();
    }
}
