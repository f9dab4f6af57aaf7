package com.android.launcher3;

import java.util.List;

public final class DefaultSupplier2 implements Supplier {
    public static final Supplier INSTANCE = new DefaultSupplier2();

    @Override
    public final Object invoke() {
        List list = DefaultItems.LIST;
        // The list local is unused; the apps come from the lazily obtained provider on each call.
        return ((AppListProvider) LazyAppSupplier.INSTANCE.get()).getApps();
    }
}
