// Stand-in: a renamed piece of play-services-measurement (ad exposure reporter), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class AdTracker extends ComponentBase {
    public final Map<String, Integer> counts = new ArrayMap<>();
    public final Map<String, Long> lastShown = new ArrayMap<>();
    public long firstTimestamp;

    public AdTracker(ComponentHost host) {
        super(host);
    }

    public void ensureLoaded() {
        if (ThreadHelper.isMainThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void startTracking(long elapsedRealtime) {
        for (String key : lastShown.keySet()) {
            lastShown.put(key, elapsedRealtime);
        }
        if (!lastShown.isEmpty()) {
            firstTimestamp = elapsedRealtime;
        }
    }
}
