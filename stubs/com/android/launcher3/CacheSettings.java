// Stand-in: a renamed piece of play-services-measurement (the config component), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class CacheSettings {
    public long getTtl(String appId, FlagCache<Long> flag) {
        // This stub ignores appId and always returns the flag's own value, whereas the measurement
        // config component looks the value up for each app.
        return flag.resolveValue(null);
    }

    public boolean isEnabled(FlagCache<Boolean> flag) {
        return flag.resolveValue(null);
    }
}
