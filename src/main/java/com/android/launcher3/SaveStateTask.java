package com.android.launcher3;

import android.app.Activity;

/**
 * Delivers the save-instance-state callback for an activity to the tracker's lifecycle callbacks.
 */
public final class SaveStateTask extends AnalyticsTracker.Task {
    public final AnalyticsTracker.Session owner;

    public final Activity activity;

    public final ResultHolder resultHolder;

    public SaveStateTask(AnalyticsTracker.Session owner, final Activity activity, final ResultHolder resultHolder) {
        // Task is an inner class of the tracker, so it is built on the owner's tracker instance.
        owner.tracker.super(true);
        this.owner = owner;
        this.activity = activity;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void run() {
        ActivityLifecycleCallbacks callbacks = this.owner.tracker.callbacks;
        Activity activity = this.activity;
        callbacks.onActivitySaveInstanceState(new ActivityWrapper<>(activity), resultHolder, this.stateKey);
    }
}
