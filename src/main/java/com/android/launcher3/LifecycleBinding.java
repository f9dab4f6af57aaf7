/*
 * Binds an analytics connector listener to an AnalyticsApi. The constructor creates an
 * EventLogListener for this binding, registers it with the API at once and keeps it in observer.
 */
package com.android.launcher3;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class LifecycleBinding {
    public AnalyticsConnector.AnalyticsConnectorListener callback;
    public AnalyticsApi lifecycle;
    public EventLogListener observer;

    public LifecycleBinding(AnalyticsApi lifecycle, AnalyticsConnector.AnalyticsConnectorListener callback) {
        this.callback = callback;
        this.lifecycle = lifecycle;
        lifecycle.addListener(observer = new EventLogListener(this));
    }
}
