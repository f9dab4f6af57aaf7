/*
 * Task queued on an AnalyticsTracker that asks the tracker's service for a package and user's
 * properties, passing the cacheable flag and result callback through. On cancel it delivers a null
 * result instead, so the waiter always receives an answer.
 */
package com.android.launcher3;

public final class UserPropertiesTask extends AnalyticsTracker.Task {
    public final ResultWaiter callback;
    public final boolean cacheable;
    public final String packageName;
    public final AnalyticsTracker owner;
    public final String userId;

    public UserPropertiesTask(AnalyticsTracker executors, String packageName, String userId, boolean cacheable, ResultWaiter callback) {
        // The constructor passes true to the enclosing tracker's Task.
        executors.super(true);
        this.owner = executors;
        this.packageName = packageName;
        this.userId = userId;
        this.cacheable = cacheable;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.owner.service.getUserProperties(this.packageName, this.userId, this.cacheable, this.callback);
    }

    @Override
    public final void cancel() {
        this.callback.onReceiveResult(null);
    }
}
