/*
 * Provider whose get takes SecondaryModuleProvider's shared instance, casts it to SecondaryModule
 * and returns the value it provides.
 */
package com.android.launcher3;

import java.util.List;

public final class ItemSupplierAlt implements ValueProvider {
    public static final ValueProvider INSTANCE = new ItemSupplierAlt();

    @Override
    public final Object get() {
        List list = CachePolicy.items;
        SecondaryModule module = (SecondaryModule) SecondaryModuleProvider.INSTANCE.get();
        return module.provideValue();
    }
}
