// Stand-in: a renamed piece of play-services-measurement-sdk-api (AppMeasurementSdk, its event listener registration), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Bundle;

public interface AnalyticsApi {
    void addListener(EventListener listener);

    interface EventListener {
        void logEvent(String source, String eventName, Bundle extras, long timestamp);
    }
}
