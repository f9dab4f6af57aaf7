package com.android.launcher3;

public final class LazyStateSupplier implements Provider {
    public static LazyStateSupplier INSTANCE = new LazyStateSupplier();

    public final Provider<StateProvider> delegate;

    public LazyStateSupplier() {
        // The StateProvider is created only when first requested, through the factory.
        delegate = PackageUtils.asProvider(
                new FactoryProvider<>(
                        new StateProviderFactory()
                )
        );
    }

    @Override
    public final Object get() {
        return (StateProvider) delegate.get();
    }
}
