package com.android.launcher3;

/**
 * Process-wide holder of a Feature, built on first construction of INSTANCE.
 */
public final class SharedFlagProvider implements ValueProvider {
    public static SharedFlagProvider INSTANCE = new SharedFlagProvider();
    public final ValueProvider<Feature> provider;

    public SharedFlagProvider() {
        ValueSource valueSource = new ValueSource();
        // The value source is wrapped in a memoizing provider, so it is read at most once per that
        // wrapper.
        this.provider = new MemoizingSupplier<>(new MemoizedProvider<>(valueSource));
    }

    public static boolean isEnabled() {
        // Every call goes through the shared INSTANCE.
        return ((Feature) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (Feature) this.provider.get();
    }
}
