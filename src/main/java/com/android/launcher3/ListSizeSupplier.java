/*
 * Provider that reads a long flag value and narrows it to an int.
 */
package com.android.launcher3;

import java.util.List;

/**
 * Supplies the configured value as an int.
 */
public final class ListSizeSupplier implements ValueProvider {

    public static final ValueProvider INSTANCE = new ListSizeSupplier();

    @Override
    public final Object get() {
        List list = CachePolicy.items;
        // The int cast keeps only the low 32 bits, so 4294967297L becomes 1.
        return (int) ((FlagValues) FlagValuesSupplier.INSTANCE.get()).getLongValue();
    }
}
