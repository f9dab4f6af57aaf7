// Stand-in: a renamed piece of datatransport runtime (the JobScheduler-based WorkScheduler), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.Context;

public final class ApiService {
    public final Context context;
    public final KeyValueStore store;
    public final SchedulerConfig config;

    public ApiService(Context context, KeyValueStore store, SchedulerConfig config) {
        this.context = context;
        this.store = store;
        this.config = config;
    }
}
