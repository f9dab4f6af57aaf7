// Stand-in: a renamed piece of play-services-measurement (its worker scheduler), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface Scheduler {
    boolean isInitialized();

    void execute(Runnable runnable);
}
