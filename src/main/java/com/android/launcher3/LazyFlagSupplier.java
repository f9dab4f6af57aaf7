package com.android.launcher3;

/**
 * Shared provider of a FeatureFlag built from FeatureFlagImpl inside two memoizing wrappers; the
 * static isEnabled reads the flag through the shared instance.
 */
public final class LazyFlagSupplier implements ValueProvider {


    public final ValueProvider<FeatureFlag> supplier;


    public LazyFlagSupplier() {
        FeatureFlagImpl flagSource = new FeatureFlagImpl();
        MemoizedProvider memoized = new MemoizedProvider<>(flagSource);
        // The two wrappers sit between callers and FeatureFlagImpl, so the flag is supplied
        // through them on each get().
        supplier = new MemoizingSupplier<>(memoized);
    }

    public static LazyFlagSupplier instance = new LazyFlagSupplier();

    public static boolean isEnabled() {
        return ((FeatureFlag) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (FeatureFlag) this.supplier.get();
    }
}
