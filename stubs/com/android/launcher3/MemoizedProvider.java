// Stand-in: a renamed piece of play-services-measurement (shaded Guava Suppliers.ofInstance), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class MemoizedProvider<T> implements ValueProvider<T> {
    public final T instance;

    public MemoizedProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
