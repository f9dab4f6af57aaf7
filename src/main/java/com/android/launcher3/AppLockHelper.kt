/*
 * Answers two app-lock questions: whether weak biometrics can authenticate right now, and whether
 * a component is in the stored locked set.
 */
package com.android.launcher3

import android.content.ComponentName
import android.content.Context
import androidx.biometric.BiometricManager
import projekt.launcher.App

/** The app lock: which apps ask for a fingerprint before they open (locked_apps). */
object AppLockHelper {
    /**
     * Only BIOMETRIC_SUCCESS counts, so a sensor with nothing enrolled reports false here, unlike
     * ContextUtils.isSupported.
     */
    @JvmStatic
    fun isFingerprintSupported(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Entries are matched by ComponentName.flattenToString, so package and class must both equal
     * what was stored.
     */
    @JvmStatic
    fun isLocked(component: ComponentName): Boolean =
        App.sharedPrefs.getStringSet("locked_apps", emptySet())!!.contains(component.flattenToString())
}
