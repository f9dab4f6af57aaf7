/*
 * Hands out the size from the SizeConfig in ComponentRegistry.PROVIDER, narrowed to int and boxed,
 * through the shared INSTANCE.
 */
package com.android.launcher3;

import java.util.List;

public final class GridSizeProvider implements ValueProvider {
    public static final ValueProvider INSTANCE = new GridSizeProvider();

    @Override
    public final Object get() {
        List list = CachePolicy.items;
        return Integer.valueOf((int) ((SizeConfig) ComponentRegistry.PROVIDER.get()).getSize());
    }
}
