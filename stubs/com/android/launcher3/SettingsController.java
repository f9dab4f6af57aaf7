// Stand-in: a piece of firebase-crashlytics (its SettingsController), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.concurrent.Executor;

public class SettingsController {
    public final String versionName;
    public final String appInsightsVersion;
    public final int deliveryMechanism;
    public final Object cache;
    public final ConfigBundle config;
    public final Executor executor;

    public SettingsController(String versionName, String appInsightsVersion, int deliveryMechanism, Object cache, ConfigBundle config, Executor executor) {
        this.versionName = versionName;
        this.appInsightsVersion = appInsightsVersion;
        this.deliveryMechanism = deliveryMechanism;
        this.cache = cache;
        this.config = config;
        this.executor = executor;
    }

    public interface Factory {
        SettingsController create(AppData appData);
    }
}
