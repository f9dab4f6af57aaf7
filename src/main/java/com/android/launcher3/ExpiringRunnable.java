/*
 * When run, passes the stored timestamp to the owner's updateTime with true, then notifies the
 * owner's listener with a new, empty AtomicReference.
 */
package com.android.launcher3;

import java.util.concurrent.atomic.AtomicReference;

public final class ExpiringRunnable implements Runnable {
    public final TimedOwner owner;
    public final long timestamp;

    public ExpiringRunnable(TimedOwner timedOwner, long j) {
        this.owner = timedOwner;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        this.owner.updateTime(this.timestamp, true);
        this.owner.getListener().onUpdate(new AtomicReference<>());
    }
}
