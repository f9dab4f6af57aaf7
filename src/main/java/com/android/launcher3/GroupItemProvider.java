package com.android.launcher3;

import java.util.List;

public final class GroupItemProvider implements Supplier {

    public static final Supplier INSTANCE = new GroupItemProvider();

    /**
     * Returns the provider's isConnected() result, not a list of items.
     */
    @Override
    public final Object getItems() {
        List list = CachePolicy.items;
        return ((StatusQueries) ServiceLocator.provider.get()).isConnected();
    }
}
