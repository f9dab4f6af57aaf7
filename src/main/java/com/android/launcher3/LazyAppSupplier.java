package com.android.launcher3;

public final class LazyAppSupplier implements Provider {
    public static LazyAppSupplier INSTANCE = new LazyAppSupplier();
    public final Provider<AppService> delegate;

    public LazyAppSupplier() {
        // The service is built only when get is first called, through the factory.
        delegate = PackageUtils.asProvider(
                new FactoryProvider<>(
                        new AppServiceFactory()
                )
        );
    }

    @Override
    public final Object get() {
        return (AppService) delegate.get();
    }
}
