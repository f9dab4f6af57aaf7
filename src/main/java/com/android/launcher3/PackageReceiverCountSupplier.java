package com.android.launcher3;

import java.util.List;

public final class PackageReceiverCountSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new PackageReceiverCountSupplier();

    @Override
    public final Object get() {
        // Read only for its side effect of loading the registry class.
        List list = CachePolicy.items;
        // The receiver comes from the holder's supplier on every call, and its count is narrowed
        // to an int.
        PackageReceiver receiver = (PackageReceiver) PackageReceiverHolder.supplier.get();
        return (int) receiver.count();
    }
}
