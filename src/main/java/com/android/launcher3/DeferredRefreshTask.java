/*
 * A Runnable that first hands the stored request to the target and then schedules the target's
 * refresh with the stored mode, delay and force flag.
 */
package com.android.launcher3;

public final class DeferredRefreshTask implements Runnable {
    public final AdRequestOptions request;
    public final TimedOwner target;
    public final int mode;
    public final long delayMillis;
    public final boolean force;

    public DeferredRefreshTask(TimedOwner timedOwner, AdRequestOptions adRequestOptions, int mode, long delayMillis, boolean z) {
        this.target = timedOwner;
        this.request = adRequestOptions;
        this.mode = mode;
        this.delayMillis = delayMillis;
        this.force = z;
    }

    @Override
    public final void run() {
        target.prepare(request);
        // This runs after prepare, so the refresh is scheduled only once the target holds the
        // request.
        TimedOwner.scheduleRefresh(target, request, mode, delayMillis, false, force);
    }
}
