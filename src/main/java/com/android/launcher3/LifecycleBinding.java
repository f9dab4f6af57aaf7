package com.android.launcher3;

public final class LifecycleBinding {
    public CallbackHost.Callback callback;
    public AnalyticsApi lifecycle;
    public EventLogListener observer;

    public LifecycleBinding(AnalyticsApi lifecycle, CallbackHost.Callback callback) {
        this.callback = callback;
        this.lifecycle = lifecycle;
        // The observer is created and registered in the constructor, so the binding listens from
        // creation on.
        lifecycle.addListener(observer = new EventLogListener(this));
    }
}
