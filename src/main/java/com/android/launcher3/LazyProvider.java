/*
 * Hands every get call to a shared provider that builds an AppGraph from a ComponentFactory,
 * wrapped first in a MemoizedProvider and then in a MemoizingSupplier.
 */
package com.android.launcher3;

public final class LazyProvider implements ValueProvider {
    public static LazyProvider INSTANCE = new LazyProvider();
    public final ValueProvider<AppGraph> mProvider;

    public LazyProvider() {
        ComponentFactory factory = new ComponentFactory();
        MemoizedProvider adapter = new MemoizedProvider<>(factory);
        this.mProvider = new MemoizingSupplier<>(adapter);
    }

    @Override
    public final Object get() {
        return this.mProvider.get();
    }
}
