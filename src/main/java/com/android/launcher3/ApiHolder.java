package com.android.launcher3;

/**
 * Process-wide holder that hands out one memoized Api instance.
 */
public final class ApiHolder implements Provider {

    public static ApiHolder instance = new ApiHolder();
    public final Provider<Api> lazyValue;

    public ApiHolder() {
        // The MeasurementFlags source is evaluated at most once by the memoizing wrapper.
        lazyValue = PackageUtils.wrap(new MemoizedProvider<>(new MeasurementFlags()));
    }

    @Override
    public final Object get() {
        return (Api) lazyValue.get();
    }
}
