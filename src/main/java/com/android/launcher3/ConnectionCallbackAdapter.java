/*
 * AnalyticsTracker task that asks the tracker's service for the GMP app id and hands the result to
 * the stored ResultWaiter. If the task is cancelled instead, the waiter receives null, so it still
 * gets an answer.
 */
package com.android.launcher3;

public final class ConnectionCallbackAdapter extends AnalyticsTracker.Task {
    public final ResultWaiter callback;

    public final AnalyticsTracker tracker;

    public ConnectionCallbackAdapter(AnalyticsTracker analyticsTracker, ResultWaiter resultCallback) {
        analyticsTracker.super(true);
        this.tracker = analyticsTracker;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        this.tracker.service.getGmpAppId(this.callback);
    }

    @Override
    public final void cancel() {
        this.callback.onReceiveResult(null);
    }
}
