/*
 * Static helpers over androidx that check whether biometrics are available and whether a
 * permission is granted.
 */
package com.android.launcher3;

import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;

public final class ContextUtils {
    private ContextUtils() {
    }

    /** Whether the device has biometric hardware the app lock can use (enrolled or not). */
    public static boolean isSupported(Context context) {
        int status = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        // NONE_ENROLLED also counts, so a device that has a sensor but no enrolled fingerprint
        // returns true here, while AppLockHelper.isFingerprintSupported returns false for the same
        // device.
        return status == BiometricManager.BIOMETRIC_SUCCESS
                || status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
    }

    /** The grant state of a permission (androidx ContextCompat.checkSelfPermission). */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
