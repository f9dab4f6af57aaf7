/*
 * A task that, when run, passes an activity's save-instance-state event to the tracker's service,
 * along with the wrapped activity, the result holder and the task's timestamp.
 */
package com.android.launcher3;

import android.app.Activity;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class SaveStateTask extends AnalyticsTracker.Task {
    public final AnalyticsTracker.Lifecycle owner;

    public final Activity activity;

    public final ResultWaiter resultHolder;

    public SaveStateTask(AnalyticsTracker.Lifecycle owner, final Activity activity, final ResultWaiter resultHolder) {
        // Task is an inner class, so its superclass constructor must be called on the enclosing
        // tracker, reached through owner.outer.
        owner.outer.super(true);
        this.owner = owner;
        this.activity = activity;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void run() {
        ActivityLifecycleCallbacks callbacks = this.owner.outer.service;
        Activity activity = this.activity;
        callbacks.onActivitySaveInstanceState(ObjectWrapper.wrap(activity), resultHolder, this.timestamp);
    }
}
