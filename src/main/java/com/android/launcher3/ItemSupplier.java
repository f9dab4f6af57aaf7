/*
 * Provider whose get takes ItemModuleProvider's shared instance, casts it to ItemModule and
 * returns the item it provides.
 */
package com.android.launcher3;

import java.util.List;

public final class ItemSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new ItemSupplier();

    @Override
    public final Object get() {
        List list = CachePolicy.items;
        ItemModule module = (ItemModule) ItemModuleProvider.INSTANCE.get();
        return module.provideItem();
    }
}
