package com.android.launcher3;

/**
 * Process-wide holder of a FeatureSwitch, built on first construction of INSTANCE.
 */
public final class SharedFlagProvider implements Provider {
    public static SharedFlagProvider INSTANCE = new SharedFlagProvider();
    public final Provider<FeatureSwitch> provider;

    public SharedFlagProvider() {
        ValueSource valueSource = new ValueSource();
        // The value source is wrapped in a memoizing provider, so it is read at most once per that
        // wrapper.
        this.provider = PackageUtils.wrap(new MemoizedProvider<>(valueSource));
    }

    public static boolean isEnabled() {
        // Every call goes through the shared INSTANCE.
        return ((FeatureSwitch) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (FeatureSwitch) this.provider.get();
    }
}
