package com.android.launcher3;

import android.content.Context;

public final class ServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<HttpClient> clientProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Store> storeProvider;

    /**
     * The store comes before the client here, unlike the field order.
     */
    public ServiceFactory(Provider<Context> contextProvider, Provider<Store> storeProvider,
                          Provider<HttpClient> clientProvider, Provider<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public Object get() {
        Context context = (Context) this.contextProvider.get();
        Store store = (Store) this.storeProvider.get();
        HttpClient client = (HttpClient) this.clientProvider.get();
        // The executor is fetched but not passed on, so only the provider's side effects take
        // place.
        this.executorProvider.get();
        return new ApiService(context, store, client);
    }
}
