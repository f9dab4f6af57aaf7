package com.android.launcher3;

public final class LazyStateSupplier implements ValueProvider {
    public static LazyStateSupplier INSTANCE = new LazyStateSupplier();

    public final ValueProvider<StateFlags> delegate;

    public LazyStateSupplier() {
        // The StateFlags object is created only when first requested, through the factory.
        delegate = new MemoizingSupplier<>(
                new MemoizedProvider<>(
                        new StateProviderFactory()
                )
        );
    }

    @Override
    public final Object get() {
        return (StateFlags) delegate.get();
    }
}
