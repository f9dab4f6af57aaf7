// Stand-in for the Sesame app's bridge library (outside code, not served): the Sesame app is absent
// on this machine, so the bridge never connects and reports it so. Only the members the app calls.
package ninja.sesame.lib.bridge.v1;

import android.content.Context;

public final class SesameFrontend {
    private SesameFrontend() {
    }

    /** Binds the Sesame app; without it the init reports a disconnect at once. */
    public static void init(Context context, SesameInitOnComplete onComplete) {
        if (onComplete != null) {
            onComplete.onDisconnect();
        }
    }

    public static boolean isConnected() {
        return false;
    }

    /** Sesame's settings screen for the app; without Sesame there is none (null). */
    public static android.content.Intent createAppConfigIntent(String packageName) {
        return null;
    }

    public static void updateUsageStats() {
    }

    /** Hands Sesame the launcher's look (icon pack, ...); without Sesame nothing takes it. */
    public static boolean setLookFeelPreferences(java.util.Map<String, ?> prefs) {
        return isConnected();
    }
}
