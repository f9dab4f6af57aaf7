// Stand-in: Play Billing's internal timeout of a store call (library not served): cancels the call
// if it still runs and reports the timeout.
package com.android.launcher3;

import java.util.concurrent.Future;

public final class FutureTimeoutTask implements Runnable {
    private final Future<?> future;
    private final Runnable onTimeout;

    public FutureTimeoutTask(Future<?> future, Runnable onTimeout) {
        this.future = future;
        this.onTimeout = onTimeout;
    }

    @Override
    public void run() {
        if (!future.isDone() && !future.isCancelled()) {
            future.cancel(true);
            BillingLog.warn("BillingClient", "Async task is taking too long, cancel it!");
            if (onTimeout != null) {
                onTimeout.run();
            }
        }
    }
}
