// Stand-in: a renamed piece of play-services-measurement (the component its deferred tasks call back), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.concurrent.atomic.AtomicReference;

public abstract class TimedOwner {
    public abstract void record(String origin, String key, Object value, long time);

    public abstract void prepare(AdRequestOptions options);

    public abstract void deliver(AdRequestOptions options);

    public abstract void updateTime(long time, boolean notify);

    public abstract Listener getListener();

    public abstract void refresh(AdRequestOptions options, int mode, long delayMillis, boolean first, boolean force);

    public abstract void update(AdRequestOptions options, int mode, long delayMillis, boolean first, boolean force);

    public static void scheduleRefresh(TimedOwner owner, AdRequestOptions options, int mode, long delayMillis, boolean first, boolean force) {
        owner.refresh(options, mode, delayMillis, first, force);
    }

    public static void scheduleUpdate(TimedOwner owner, AdRequestOptions options, int mode, long delayMillis, boolean first, boolean force) {
        owner.update(options, mode, delayMillis, first, force);
    }

    public interface Listener {
        void onUpdate(AtomicReference<?> result);
    }
}
