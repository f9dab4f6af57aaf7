/*
 * Posts one runnable, with a delay, to a main-looper handler that every instance shares.
 * postDelayed cancels any earlier post, records the post time, and logs an error if the post
 * fails; subclasses implement run.
 */
package com.android.launcher3;

import android.os.Handler;

import com.google.android.gms.common.util.DefaultClock;

import java.util.Objects;

public abstract class DelayedRunnableScheduler {

    /**
     * Zero means nothing is pending; otherwise it holds the wall-clock time of the last post.
     */
    public volatile long scheduledTime;
    public final ScheduleHost host;
    public static volatile Handler handler;
    public final Runnable runnable;

    public DelayedRunnableScheduler(ScheduleHost host) {
        Objects.requireNonNull(host, "null reference");
        this.host = host;
        runnable = new DelayedRunnable(this, host);
    }

    public final void cancel() {
        scheduledTime = 0L;
        getHandler().removeCallbacks(runnable);
    }

    public abstract void run();

    public final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        // The volatile field lets later calls skip the lock, and the second null check inside it
        // stops two threads from both creating a handler.
        synchronized (DelayedRunnableScheduler.class) {
            if (handler == null) {
                handler = new MainThreadHandler(host
                        .getContext().getMainLooper());
            }
            return handler;
        }
    }

    public final void postDelayed(long millis) {
        cancel();
        // A negative delay only cancels: postDelayed(-1) removes the earlier post and schedules
        // nothing.
        if (millis >= 0) {
            Objects.requireNonNull((DefaultClock) host.getClock());
            scheduledTime = System.currentTimeMillis();
            if (!getHandler().postDelayed(runnable, millis)) {
                host.getLogger()
                        .error.log(
                                "Failed to schedule delayed post. time", millis);
            }
        }
    }
}
