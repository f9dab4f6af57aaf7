package com.android.launcher3;

import java.util.List;

public final class LauncherSupplier implements Supplier {
    public static final Supplier INSTANCE = new LauncherSupplier();

    @Override
    public final Object get() {
        List list = FlagDefaults.entries;
        // Each call reads afresh from the supplier's current FlagSource; nothing is cached here.
        return ((FlagSource) FlagSuppliers.supplier.get()).read();
    }
}
