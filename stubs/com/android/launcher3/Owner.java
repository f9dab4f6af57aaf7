// Stand-in: a renamed piece of datatransport runtime (its DefaultScheduler), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class Owner {
    public final EventSink stateManager;
    public final WorkScheduler dispatcher;

    public Owner(EventSink stateManager, WorkScheduler dispatcher) {
        this.stateManager = stateManager;
        this.dispatcher = dispatcher;
    }

    public interface EventSink {
        void startTransition(Record record, Handler2 event);
    }
}
