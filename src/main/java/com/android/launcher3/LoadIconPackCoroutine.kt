package com.android.launcher3

import android.app.ProgressDialog
import android.content.Context
import android.view.ContextThemeWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ninja.sesame.lib.bridge.v1.SesameFrontend
import projekt.launcher.R

/**
 * Loads an icon pack, showing a progress dialog in the meantime
 *
 * @param context the context used to reach the launcher and its items
 * @param packPackageName package name of the icon pack to load
 */
suspend inline fun IconsHandler.loadIconPack(context: Context, packPackageName: String?) {
    val launcherAppState = LauncherAppState.getInstance(context)
    val app = launcherAppState.launcher
    val wrap = ContextThemeWrapper(app, R.style.SettingsTheme)
    // Indeterminate and not cancelable, so the user cannot dismiss it while items reload.
    val progressDialog = ProgressDialog.show(
            wrap,
            null,
            context.getString(R.string.icon_pack_loading),
            true,
            false
    )
    // Set icon pack first
    SesameFrontend.setLookFeelPreferences(mapOf(Pair("iconPackPkg", packPackageName)))
    beginLoading()
    // The per-item reload runs off the main thread; the dialog and uiState updates after it happen
    // back in the caller's context.
    try {
        withContext(Dispatchers.Default) {
            // Then reflect changes
            setPackageState(packPackageName, true)
            ActivityInfoUtils.getOtherLauncherActivities(context).forEach {
                // Items without a component name are skipped.
                val cn = it.componentName ?: return@forEach
                addComponent(cn)
            }
        }
        IconsHandler.resetLoadState(null)
        launcherAppState.uiState.currentPage = -1
    } finally {
        progressDialog.dismiss()
    }
}
