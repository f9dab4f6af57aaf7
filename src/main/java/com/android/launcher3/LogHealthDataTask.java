/*
 * A task that logs a health-data event through the tracker's service when run. It passes the
 * constant 5, the event name and the wrapped data, plus two wrapped nulls.
 */
package com.android.launcher3;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class LogHealthDataTask extends AnalyticsTracker.Task {
    public final Object data;
    public final String eventName;
    public final AnalyticsTracker outer;

    public LogHealthDataTask(AnalyticsTracker analyticsTracker, String s, Object object) {
        analyticsTracker.super(false);
        this.outer = analyticsTracker;
        this.eventName = s;
        this.data = object;
    }

    @Override
    public final void run() {
        this.outer.service.logHealthData(5, this.eventName, ObjectWrapper.wrap(this.data), ObjectWrapper.wrap(null), ObjectWrapper.wrap(null));
    }
}
