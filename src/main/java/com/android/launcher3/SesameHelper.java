/*
 * Wraps one SharedPreferences file opened by name in private mode. isEnabled combines the live
 * SesameFrontend connection with a stored switch. The two setters write booleans under keys that
 * StringDecryptor produces at call time.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

/**
 * The launcher's Sesame state: whether the Sesame long-press shortcuts are on, and the flags of the
 * purchase claim that the settings screen reports (retry pending, verification failed). The flags
 * live in the launcher's preferences under hidden keys.
 */
public final class SesameHelper {
    private final SharedPreferences preferences;

    public SesameHelper(Context context) {
        // Opening the file by its fixed name means every instance in the app shares the same
        // stored values. getPreferences hands the file out to other readers.
        this.preferences = context.getSharedPreferences("projekt.launcher_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** Sesame shortcuts show only while the Sesame app is connected and its long-press switch is on. */
    public boolean isEnabled() {
        // Checked again on every call. The switch is read only while connected, and it counts as
        // off when it was never set.
        return SesameFrontend.isConnected() && preferences.getBoolean("pref_enable_sesame_longpress", false);
    }

    /** The claim could not reach a verdict (no answer or a server error): settings offers a retry. */
    public void setRetryPending(boolean pending) {
        // apply writes to disk in the background, so the method returns before the value is
        // stored; later reads through the same preferences see it at once.
        preferences.edit().putBoolean(StringDecryptor.decrypt(7355495949610066532L), pending).apply();
    }

    /** The server refused the claim: settings says so once. */
    public void setVerificationFailed(boolean failed) {
        preferences.edit().putBoolean(StringDecryptor.decrypt(7355495644667388516L), failed).apply();
    }
}
