// Stand-in: a renamed piece of firebase-crashlytics (a settings request's endpoint, id, build id and version), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class SettingsConfig {
    public final String endpoint;
    public final String id;
    public final String buildId;
    public final String version;

    public SettingsConfig(String endpoint, String id, String buildId, String version) {
        this.endpoint = endpoint;
        this.id = id;
        this.buildId = buildId;
        this.version = version;
    }
}
