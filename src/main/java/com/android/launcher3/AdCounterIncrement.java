/*
 * Records one sighting of an ad key in the tracker when run, after the tracker is loaded. A key
 * already counted has its count raised by one. A new key starts at 1 and gets this run's time in
 * lastShown, but only while fewer than 100 keys are held.
 */
package com.android.launcher3;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Map;

public final class AdCounterIncrement implements Runnable {
    public final String adKey;
    public final long timestamp;
    public final AdTracker tracker;

    public AdCounterIncrement(AdTracker adTracker, String adKey2, long currentTimeMillis) {
        this.tracker = adTracker;
        this.adKey = adKey2;
        this.timestamp = currentTimeMillis;
    }

    @Override
    public final void run() {
        AdTracker adTracker = this.tracker;
        String adKey2 = this.adKey;
        long j = this.timestamp;
        adTracker.ensureLoaded();
        Preconditions.checkNotEmpty(adKey2);
        // The first key recorded into an empty map sets firstTimestamp to this run's time.
        if (adTracker.counts.isEmpty()) {
            adTracker.firstTimestamp = j;
        }
        Integer num = adTracker.counts.get(adKey2);
        Map targetMap;
        Number value;
        if (num != null) {
            // Example: counts holds "a" -> 2, so "a" is stored as 3, and lastShown is left
            // untouched.
            targetMap = adTracker.counts;
            value = Integer.valueOf(num.intValue() + 1);
        } else if (adTracker.counts.size() < 100) {
            adTracker.counts.put(adKey2, 1);
            targetMap = adTracker.lastShown;
            value = Long.valueOf(j);
        } else {
            adTracker.getLogger().warn.log("Too many ads visible");
            return;
        }
        targetMap.put(adKey2, value);
    }
}
