/*
 * Shared singleton provider whose get reads and returns the flag source currently held by
 * FlagSuppliers.supplier.
 */
package com.android.launcher3;

import java.util.List;

public final class LauncherSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new LauncherSupplier();

    @Override
    public final Object get() {
        List list = CachePolicy.items;
        return ((FlagSource) FlagSuppliers.supplier.get()).read();
    }
}
