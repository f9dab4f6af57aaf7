// Stand-in: a renamed piece of play-services-measurement (the runnable a delayed scheduler posts), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class DelayedRunnable implements Runnable {
    public final DelayedRunnableScheduler scheduler;
    public final ScheduleHost host;

    public DelayedRunnable(DelayedRunnableScheduler scheduler, ScheduleHost host) {
        this.scheduler = scheduler;
        this.host = host;
    }

    @Override
    public void run() {
        boolean pending = scheduler.scheduledTime != 0;
        scheduler.scheduledTime = 0;
        if (pending) {
            scheduler.run();
        }
    }
}
