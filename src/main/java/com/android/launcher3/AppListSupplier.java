/*
 * Provider whose get() returns the value of the AppListFlags object that
 * AppListFlagsSupplier.instance supplies on each call.
 */
package com.android.launcher3;

import java.util.List;

public final class AppListSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new AppListSupplier();

    @Override
    public final Object get() {
        List list = CachePolicy.items;
        return ((AppListFlags) AppListFlagsSupplier.instance.get()).value();
    }
}
