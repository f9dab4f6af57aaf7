package com.android.launcher3;

public final class LazyProvider implements Provider {
    public static LazyProvider INSTANCE = new LazyProvider();
    public final Provider<AppGraph> mProvider;

    public LazyProvider() {
        ComponentFactory factory = new ComponentFactory();
        ProviderAdapter adapter = new ProviderAdapter<>(factory);
        // The adapter is wrapped as cached, so every get after the first returns the same graph.
        this.mProvider = Providers.cached(adapter);
    }

    @Override
    public final Object get() {
        return this.mProvider.get();
    }
}
