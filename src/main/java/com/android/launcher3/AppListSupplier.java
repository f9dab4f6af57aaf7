package com.android.launcher3;

import java.util.List;

/**
 * Delegates to AppListFlagsSupplier.instance on every call; nothing is cached here.
 */
public final class AppListSupplier implements Supplier {
    public static final Supplier INSTANCE = new AppListSupplier();

    @Override
    public final Object get() {
        List list = ItemRegistry.items;
        return ((AppListFlags) AppListFlagsSupplier.instance.get()).value();
    }
}
