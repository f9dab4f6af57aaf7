package com.android.launcher3;

import java.util.List;

/**
 * Supplies the component created through the registry's provider.
 */
public final class ProviderSingleton implements ValueProvider {

    /**
     * Shared instance. Every get() asks the provider again, so any caching is up to the provider.
     */
    public static final ValueProvider INSTANCE = new ProviderSingleton();

    @Override
    public final Object get() {
        // Reading the list makes sure its holder class is initialized
        List entries = CachePolicy.items;
        // Throws ClassCastException if the provider's value is not a ComponentProvider.
        return ((ComponentProvider) ComponentRegistry.provider.get())
                .getComponent();
    }
}
