package com.android.launcher3;

import java.util.List;

public final class CountProvider implements Supplier {
    public static final Supplier INSTANCE = new CountProvider();

    @Override
    public final Object getCount()
    {
        List list = ItemRegistry.items;
        // Reads the shared counter's value and narrows it to an int.
        return (int) ((Counter) ComponentRegistry.counter.get()).getValue();
    }
}
