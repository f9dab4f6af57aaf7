package com.android.launcher3

import android.content.Context
import android.content.Intent
import projekt.launcher.App

/**
 * The app's icon-pack handler: the installed icon packs and the one the settings pick
 * (pref_icon_pack).
 */
class IconsHandler(val context: Context) {
    /** The package of the icon pack in use; empty for the apps' own icons. */
    var selectedPackage: String = App.sharedPrefs.getString("pref_icon_pack", "")!!
    val isEnabled: Boolean get() = selectedPackage.isNotEmpty()

    /** Packages of the installed icon packs. */
    val iconPacks = LinkedHashSet<String>()

    /** Counts the loads, so a refresh can ask for the current one. */
    @Volatile
    var totalRef = 0

    fun reloadIconPacks() {
        iconPacks.clear()
        val pm = context.packageManager
        for (action in ICON_PACK_ACTIONS) {
            for (info in pm.queryIntentActivities(Intent(action), 0)) iconPacks.add(info.activityInfo.packageName)
        }
        selectedPackage = App.sharedPrefs.getString("pref_icon_pack", "")!!
        if (selectedPackage.isNotEmpty() && selectedPackage !in iconPacks) selectedPackage = ""
        totalRef++
    }

    /** Loads the icon packs again when [ref] is the current load, or always when [force]. */
    fun refreshIcons(ref: Int, force: Boolean) {
        if (force || ref == totalRef) reloadIconPacks()
    }

    companion object {
        val ICON_PACK_ACTIONS = arrayOf("org.adw.launcher.THEMES", "com.novalauncher.THEME", "com.gau.go.launcherex.theme")
        private var iconShape: IconShape? = null

        /** Loads the icon packs of the launcher's state, then runs [onLoaded]. */
        @JvmStatic
        fun loadIcons(context: Context, packageName: String?, onLoaded: Runnable?, force: Boolean) {
            val handler = LauncherAppState.getInstance(context).iconsHandler
            if (packageName != null) App.sharedPrefs.edit().putString("pref_icon_pack", packageName).apply()
            handler.refreshIcons(handler.totalRef, true)
            onLoaded?.run()
        }

        @JvmStatic
        fun setIconShape(shape: IconShape?) {
            iconShape = shape
        }
    }
}
