/*
 * Supplies, on each get call, the connection state reported by the StatusQueries instance held in
 * StatusQueriesHolder.provider.
 */
package com.android.launcher3;

import java.util.List;

public final class GroupItemProvider implements ValueProvider {

    public static final ValueProvider INSTANCE = new GroupItemProvider();

    @Override
    public final Object get() {
        List list = CachePolicy.items;
        return ((StatusQueries) StatusQueriesHolder.provider.get()).isConnected();
    }
}
