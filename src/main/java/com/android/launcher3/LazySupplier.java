/*
 * Shared provider of measurement integration flags. It builds its value by wrapping an instance-id
 * flag source in memoizing layers, then casts each result.
 */
package com.android.launcher3;

public final class LazySupplier implements ValueProvider {

    public static LazySupplier instance = new LazySupplier();

    public final ValueProvider<MeasurementIntegrationFlags> provider;

    public LazySupplier() {
        FirebaseInstanceIdFlag instanceIdFlag = new FirebaseInstanceIdFlag();
        MemoizedProvider memoized = new MemoizedProvider<>(instanceIdFlag);
        provider = new MemoizingSupplier<>(memoized);
    }

    @Override
    public final Object get() {
        return (MeasurementIntegrationFlags) provider.get();
    }
}
