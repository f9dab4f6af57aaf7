// Stand-in: a renamed piece of androidx.biometric (AuthenticatorUtils, ErrorUtils, DeviceUtils), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.Context;

/**
 * Maps error codes to strings (default_error_msg for unlisted codes), tests bit 15 of an
 * authenticator mask, and matches a model against resource prefixes.
 */
public final class FingerprintHelper {
    public static boolean isCredentialAllowed(int authenticators) {
        return (authenticators & (1 << 15)) != 0;
    }

    public static String getErrorString(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return context.getString(R.string.fingerprint_error_hw_not_available);
            case 7:
            case 9:
                return context.getString(R.string.fingerprint_error_lockout);
            case 10:
                return context.getString(R.string.fingerprint_error_user_canceled);
            case 11:
                return context.getString(R.string.fingerprint_error_no_fingerprints);
            case 12:
                return context.getString(R.string.fingerprint_error_hw_not_present);
            default:
                return context.getString(R.string.default_error_msg);
        }
    }

    public static boolean isModelInList(Context context, String model, int resId) {
        if (model == null) {
            return false;
        }
        for (String prefix : context.getResources().getStringArray(resId)) {
            if (model.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
