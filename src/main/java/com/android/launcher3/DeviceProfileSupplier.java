package com.android.launcher3;

import java.util.List;

public final class DeviceProfileSupplier implements Supplier {
    public static final Supplier INSTANCE = new DeviceProfileSupplier();

    @Override
    public final Object get() {
        List list = ComponentIndex.ENTRIES;
        // The provider is read on every get(); this supplier caches nothing.
        return ((ProfileProvider) ProfileComponents.PROVIDER.get()).getProfile();
    }
}
