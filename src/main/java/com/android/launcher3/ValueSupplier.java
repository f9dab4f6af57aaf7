/*
 * Hands out the value from the ValueProvider2 in ValueComponents.PROVIDER through the shared
 * INSTANCE, fetched on each call.
 */
package com.android.launcher3;

import java.util.List;

public final class ValueSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new ValueSupplier();

    @Override
    public final Object get() {
        List list = CachePolicy.items;
        return ((ValueProvider2) ValueComponents.PROVIDER.get()).getValue();
    }
}
