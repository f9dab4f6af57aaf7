// Stand-in: a piece of datatransport runtime (its TransportRuntime; not served), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class TransportRuntime {
    public final Dependency eventClock;
    public final Dependency uptimeClock;
    public final ModelConfig scheduler;
    public final Uploader uploader;
    public final WorkInitializer initializer;

    public TransportRuntime(Dependency eventClock, Dependency uptimeClock, ModelConfig scheduler, Uploader uploader, WorkInitializer initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
