/*
 * Shared ValueProvider whose get reads a long from the CONFIG supplier's ConfigValues and returns
 * it as a boxed int.
 */
package com.android.launcher3;

import java.util.List;

public final class SingletonProvider implements ValueProvider {

    public static final ValueProvider INSTANCE = new SingletonProvider();

    @Override
    public final Object get() {
        List list = CachePolicy.items;
        // The cast keeps only the low 32 bits, so longs outside the int range wrap.
        return (int) ((ConfigValues) ValueSuppliers.CONFIG.get()).getLongValue();
    }
}
