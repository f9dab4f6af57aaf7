/*
 * The contract the home activity implements. It lets shared launcher code read state such as the
 * locked desktop and whether the drawer is idle. It also lets that code start app-specific work,
 * such as fingerprint-gated launches, blur updates and image picks.
 */
package com.android.launcher3

import android.content.ComponentName
import projekt.launcher.ProjektLauncher

/**
 * What the app adds to the launcher base's home activity; the base calls into it.
 */
interface LauncherExtensions {
    var wallpaperDimmed: Boolean
    var lockDesktop: Boolean
    val launcherAppState: LauncherAppState
    val usageStatsNeeded: Boolean
    val isDrawerIdle: Boolean
    val isLockDesktopDialogShowing: Boolean

    fun getAppLaunchAnimation(): String
    fun showLockDesktopDialog()
    fun onBlurProgress(progress: Float, offset: Float)
    fun launchWithFingerprintLock(target: ComponentName, callback: Runnable)
    fun pickImage(onImagePickedListener: ProjektLauncher.ImagePickCallback)
    fun onWorkspaceReady()
}
