package com.android.launcher3;

/**
 * Captures a record call as a Runnable so it can be queued and run later. The constructor stores
 * the target and four arguments, and run passes them unchanged to TimedOwner.record.
 */
public final class DeferredEventCall implements Runnable {
    public final long delay;
    public final String key;
    public final String origin;
    public final TimedOwner target;
    public final Object value;

    public DeferredEventCall(TimedOwner timedOwner, String str, String str2, Object obj, long j) {
        this.target = timedOwner;
        this.origin = str;
        this.key = str2;
        this.value = obj;
        this.delay = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.target.record(this.origin, this.key, this.value, this.delay);
    }
}
