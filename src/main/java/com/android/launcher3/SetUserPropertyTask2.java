package com.android.launcher3;

import android.os.Bundle;

public final class SetUserPropertyTask2 extends AnalyticsTracker.BaseTask {
    public final Bundle extras;
    public final AnalyticsTracker tracker;

    public SetUserPropertyTask2(AnalyticsTracker tracker, Bundle extras)
    {
        // Binds the base task to this tracker and passes true to BaseTask.
        tracker.super(true);
        this.tracker = tracker;
        this.extras = extras;
    }

    @Override
    public final void run()
    {
        // userProperty is inherited from BaseTask.
        tracker.measurement.setConditionalUserProperty(extras, userProperty);
    }
}
