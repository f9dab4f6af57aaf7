/*
 * Returns, on each get, the value of the ValueSource held by AppComponents.DEFAULT, through one
 * shared instance.
 */
package com.android.launcher3;

import java.util.List;

public final class DefaultSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new DefaultSupplier();

    @Override
    public final Object get() {
        List list = CachePolicy.items;
        return ((ValueSource) AppComponents.DEFAULT.get()).getValue();
    }
}
