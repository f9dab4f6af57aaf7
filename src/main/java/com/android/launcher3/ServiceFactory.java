/*
 * Provider that, on each get(), pulls a context, key-value store and scheduler config from its
 * providers and builds a new ApiService from them.
 */
package com.android.launcher3;

import android.content.Context;
import java.util.concurrent.Executor;

public final class ServiceFactory implements ValueProvider {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<SchedulerConfig> clientProvider;
    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<KeyValueStore> storeProvider;

    /**
     * Parameter order is context, store, client, executor, which differs from the field order
     * above, so callers must pass providers in this order.
     */
    public ServiceFactory(ValueProvider<Context> contextProvider, ValueProvider<KeyValueStore> storeProvider,
                          ValueProvider<SchedulerConfig> clientProvider, ValueProvider<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public Object get() {
        Context context = (Context) this.contextProvider.get();
        KeyValueStore store = (KeyValueStore) this.storeProvider.get();
        SchedulerConfig client = (SchedulerConfig) this.clientProvider.get();
        this.executorProvider.get();
        // A new ApiService is created per call; nothing is cached here.
        return new ApiService(context, store, client);
    }
}
