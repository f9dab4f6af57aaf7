// Stand-in: a renamed piece of datatransport runtime (its WorkInitializer), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.concurrent.Executor;

public final class WorkInitializer {
    public final Executor executor;
    public final KeyValueStore store;
    public final WorkScheduler scheduler;
    public final CallbackRunner guard;

    public WorkInitializer(Executor executor, KeyValueStore store, WorkScheduler scheduler, CallbackRunner guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
