package com.android.launcher3;

import java.util.List;

/**
 * Delegates to RecordFlagsSupplier.instance on every call; nothing is cached here.
 */
public final class FlagRecordSupplier implements Supplier {
    public static final Supplier INSTANCE = new FlagRecordSupplier();

    @Override
    public final Object get() {
        List list = ItemRegistry.items;
        return ((RecordFlags) RecordFlagsSupplier.instance.get()).value();
    }
}
