package com.android.launcher3;

import java.util.List;

public final class SingletonSupplier implements ValueProvider {

    public static final ValueProvider INSTANCE = new SingletonSupplier();

    @Override
    public final Object get() {
        // The value is unused; the read only makes sure ComponentLists is initialized
        List entries = CachePolicy.items;
        return ((ComponentProvider) ComponentRegistry.provider.get()).getComponent();
    }
}
