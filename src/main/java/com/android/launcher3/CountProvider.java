/*
 * Returns the registry counter's current value as an int each time get is called.
 */
package com.android.launcher3;

import java.util.List;

public final class CountProvider implements ValueProvider {
    public static final ValueProvider INSTANCE = new CountProvider();

    @Override
    public final Object get()
    {
        List list = CachePolicy.items;
        return (int) ((Counter) ComponentRegistry.counter.get()).getValue();
    }
}
