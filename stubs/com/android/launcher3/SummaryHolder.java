// Stand-in: a renamed piece of play-services-measurement (a counted value kept in its preferences for one interval), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class SummaryHolder {
    public final Prefs preferences;
    public final String timestampKey;
    public final String countKey;
    public final String valueKey;
    public final long interval;

    public SummaryHolder(Prefs preferences, String prefix, long interval) {
        this.preferences = preferences;
        this.timestampKey = prefix + ":start";
        this.countKey = prefix + ":count";
        this.valueKey = prefix + ":value";
        this.interval = interval;
    }

    public void reset() {
        preferences.checkOnWorkerThread();
        preferences.getSharedPreferences().edit()
                .remove(countKey)
                .remove(valueKey)
                .putLong(timestampKey, System.currentTimeMillis())
                .apply();
    }
}
