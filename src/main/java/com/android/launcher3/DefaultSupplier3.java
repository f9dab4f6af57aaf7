/*
 * Singleton ValueProvider whose get() returns getValue() of the ValueProvider2 currently held by
 * ModelSuppliers.valueSupplier.
 */
package com.android.launcher3;

import java.util.List;

public final class DefaultSupplier3 implements ValueProvider {

    public static final ValueProvider INSTANCE = new DefaultSupplier3();

    public DefaultSupplier3() {
    }

    @Override
    public final Object get() {
        List list = CachePolicy.items;
        return ((ValueProvider2) ModelSuppliers.valueSupplier.get()).getValue();
    }
}
