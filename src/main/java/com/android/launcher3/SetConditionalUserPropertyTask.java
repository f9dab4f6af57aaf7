/*
 * A queued AnalyticsTracker task that forwards a conditional-user-property bundle, with the task's
 * timestamp, to the tracker's service when it runs.
 */
package com.android.launcher3;

import android.os.Bundle;

public final class SetConditionalUserPropertyTask extends AnalyticsTracker.Task {
    public final Bundle extras;
    public final AnalyticsTracker tracker;

    public SetConditionalUserPropertyTask(AnalyticsTracker tracker, Bundle extras)
    {
        // Binds the base task to this tracker and passes true to Task.
        tracker.super(true);
        // run reads tracker.service when the task executes, not when it is built.
        this.tracker = tracker;
        this.extras = extras;
    }

    @Override
    public final void run()
    {
        // timestamp is inherited from Task.
        tracker.service.setConditionalUserProperty(extras, timestamp);
    }
}
