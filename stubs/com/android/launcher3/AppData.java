// Stand-in: a renamed piece of firebase-crashlytics (the app's data a settings request names), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class AppData {
    public final String organizationId;
    public final String instanceId;
    public final String versionName;
    public final String installerPackageName;

    public AppData(String organizationId, String instanceId, String versionName, String installerPackageName) {
        this.organizationId = organizationId;
        this.instanceId = instanceId;
        this.versionName = versionName;
        this.installerPackageName = installerPackageName;
    }
}
