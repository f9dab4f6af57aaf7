// Stand-in: a renamed piece of play-services-measurement (the class of flag definitions and their list), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CachePolicy {
    public static final List<FlagCache> items = Collections.synchronizedList(new ArrayList<>());
    public static final FlagCache<Long> DEFAULT_TTL = add(new FlagCache<>("DEFAULT_TTL", 10000L, 10000L, null, null));
    public static final FlagCache<Boolean> ADVERTISING = add(new FlagCache<>("ADVERTISING", false, false, null, null));

    private static <V> FlagCache<V> add(FlagCache<V> flag) {
        items.add(flag);
        return flag;
    }
}
