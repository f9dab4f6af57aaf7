/*
 * Shared provider that returns an AppService made by AppServiceFactory, with the factory wrapped
 * in a MemoizedProvider and a MemoizingSupplier.
 */
package com.android.launcher3;

public final class LazyAppSupplier implements ValueProvider {
    public static LazyAppSupplier INSTANCE = new LazyAppSupplier();
    public final ValueProvider<AppService> delegate;

    public LazyAppSupplier() {
        delegate = new MemoizingSupplier<>(
                new MemoizedProvider<>(
                        new AppServiceFactory()
                )
        );
    }

    @Override
    public final Object get() {
        // The cast fails if the delegate yields anything other than an AppService.
        return (AppService) delegate.get();
    }
}
