/*
 * Shared ValueProvider whose get fetches the AppService from LazyAppSupplier on every call and
 * returns its app list.
 */
package com.android.launcher3;

import java.util.List;

public final class DefaultSupplier2 implements ValueProvider {
    public static final ValueProvider INSTANCE = new DefaultSupplier2();

    @Override
    public final Object get() {
        List list = CachePolicy.items;
        return ((AppService) LazyAppSupplier.INSTANCE.get()).getApps();
    }
}
