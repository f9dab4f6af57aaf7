// Stand-in: a renamed piece of play-services-measurement-sdk-api (its SDK client; its calls run as tasks), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class AnalyticsTracker {
    public ActivityLifecycleCallbacks service;

    public abstract class Task implements Runnable {
        public final long timestamp = System.currentTimeMillis();
        public final boolean reportErrors;

        public Task(boolean reportErrors) {
            this.reportErrors = reportErrors;
        }

        public void cancel() {
        }
    }

    public final class Lifecycle {
        public final AnalyticsTracker outer = AnalyticsTracker.this;
    }
}
