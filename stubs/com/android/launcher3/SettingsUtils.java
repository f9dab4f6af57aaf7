// Stand-in: a renamed piece of firebase-crashlytics (its delivery mechanism: 1 developer, 4 app store), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class SettingsUtils {
    public static int resolveFlags(AppData appData) {
        return appData.installerPackageName != null ? 4 : 1;
    }
}
