// Stand-in: a renamed piece of play-services-measurement (phenotype configuration content loader), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ContentConfigLoader {
    public final Object cacheLock = new Object();
    public final List<ConfigChangeListener> listeners = new ArrayList<>();
    public volatile Map<String, String> cachedValues;
}
