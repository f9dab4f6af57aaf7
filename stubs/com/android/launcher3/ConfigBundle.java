// Stand-in: a renamed piece of firebase-crashlytics (the two settings requests), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class ConfigBundle {
    public final ApiConfig api;
    public final SettingsConfig settings;

    public ConfigBundle(ApiConfig api, SettingsConfig settings) {
        this.api = api;
        this.settings = settings;
    }
}
