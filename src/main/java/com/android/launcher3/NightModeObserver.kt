/*
 * Reports two kinds of change, wallpaper colours and the night bits of the configuration, through
 * the same onChange callback. onCreate registers both listeners and onDestroy removes them. The
 * registered flag makes a second onCreate add nothing, and makes onDestroy without onCreate do
 * nothing.
 */
package com.android.launcher3

import android.app.WallpaperManager
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper

/**
 * Calls [onChange] when the night mode or the wallpaper colours change, between [onCreate] and
 * [onDestroy].
 */
class NightModeObserver(private val context: Context, private val onChange: () -> Unit) {
    private var registered = false
    /**
     * Only the night bits are kept. A rotation changes the configuration but not these bits, so it
     * does not call onChange.
     */
    private var uiMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    /**
     * The arguments are ignored: every colour change, for any wallpaper, calls onChange.
     */
    private val colorsListener = WallpaperManager.OnColorsChangedListener { _, _ -> onChange() }
    private val configCallbacks = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            val mode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (mode != uiMode) {
                uiMode = mode
                onChange()
            }
        }

        override fun onLowMemory() {}
    }

    fun onCreate() {
        if (registered) return
        registered = true
        // The main-looper handler makes colour events call onChange on the main thread.
        WallpaperManager.getInstance(context).addOnColorsChangedListener(colorsListener, Handler(Looper.getMainLooper()))
        context.registerComponentCallbacks(configCallbacks)
    }

    fun onDestroy() {
        if (!registered) return
        registered = false
        WallpaperManager.getInstance(context).removeOnColorsChangedListener(colorsListener)
        context.unregisterComponentCallbacks(configCallbacks)
    }
}
