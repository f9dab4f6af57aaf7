package com.android.launcher3;

import java.util.List;

public final class PackageReceiverCountSupplier implements Supplier {
    public static final Supplier INSTANCE = new PackageReceiverCountSupplier();

    @Override
    public final Object get() {
        // Read only for its side effect of loading the registry class.
        List list = ReceiverRegistry.entries;
        // The receiver comes from the holder's supplier on every call, and its count is narrowed
        // to an int.
        PackageReceiver receiver = (PackageReceiver) PackageReceiverHolder.supplier.get();
        return (int) receiver.count();
    }
}
