/*
 * Shared ValueProvider whose get casts lazyValue's value to MeasurementFlagProvider, with
 * lazyValue wrapping MeasurementFlags in MemoizedProvider and MemoizingSupplier.
 */
package com.android.launcher3;

public final class ApiHolder implements ValueProvider {

    public static ApiHolder instance = new ApiHolder();
    public final ValueProvider<MeasurementFlagProvider> lazyValue;

    public ApiHolder() {
        lazyValue = new MemoizingSupplier<>(new MemoizedProvider<>(new MeasurementFlags()));
    }

    @Override
    public final Object get() {
        return (MeasurementFlagProvider) lazyValue.get();
    }
}
