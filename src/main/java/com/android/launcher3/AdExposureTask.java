/*
 * A tracker task that, when run, reports the end of an ad unit's exposure to the tracker's
 * service, stamped with the timestamp the task carries.
 */
package com.android.launcher3;

public final class AdExposureTask extends AnalyticsTracker.Task {
    public final String adUnitId;
    public final AnalyticsTracker tracker;

    public AdExposureTask(AnalyticsTracker analyticsTracker, String adUnitId) {
        // Task is an inner class of AnalyticsTracker, so the enclosing tracker must be passed
        // explicitly.
        analyticsTracker.super(true);
        this.tracker = analyticsTracker;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void run() {
        this.tracker.service.endAdUnitExposure(this.adUnitId, timestamp);
    }
}
