package com.android.launcher3;

import java.util.List;

/**
 * Provider whose get() returns the value of the RecordFlags object that
 * RecordFlagsSupplier.instance supplies on each call.
 */
public final class FlagRecordSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new FlagRecordSupplier();

    @Override
    public final Object get() {
        List list = CachePolicy.items;
        return ((RecordFlags) RecordFlagsSupplier.instance.get()).value();
    }
}
