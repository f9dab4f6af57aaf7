// Stand-in: a renamed piece of play-services-measurement (its SharedPreferences component), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs extends ComponentBase {
    public final SummaryHolder summaryHolder = new SummaryHolder(this, "health_monitor", 86400000L);

    public Prefs(ComponentHost host) {
        super(host);
    }

    public void checkOnWorkerThread() {
        if (ThreadHelper.isMainThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public SharedPreferences getSharedPreferences() {
        return config.appContext.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}
