/*
 * Shows a color picker dialog for one theming setting and routes the chosen color to the matching
 * setter on the fragment. Invoking it first builds a palette of wallpaper colors followed by the
 * launcher's accent colors, then opens the dialog; the setting key decides which setter receives
 * the picked value. As a suspend operator it must be called from a coroutine.
 */
package com.android.launcher3

import androidx.core.content.edit
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.colorChooser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.fragments.theming.ColorFragment

class ShowColorDialogLambda(private val fragment: ColorFragment, private val initialColor: Int, private val showAlpha: Boolean, private val selectedColor: Int, private val settingKey: String) {
    suspend operator fun invoke() {
        // The palette is built on the main dispatcher; when the wallpaper palette is null, only
        // the accent colors from resources are offered.
        val palette = withContext(Dispatchers.Main) {
            (WallpaperUtilsKt.getWallpaperPalette(fragment.requireContext()) ?: intArrayOf()) +
                fragment.requireContext().resources.getIntArray(R.array.launcher_accent_colors)
        }

        MaterialDialog(fragment.requireContext()).apply {
            // initialColor goes to title, so it is used as a string resource ID rather than as a
            // color value.
            title(initialColor)
            // A setting key not listed in the when branch leaves the picked color unused.
            colorChooser(palette, initialSelection = selectedColor, allowCustomArgb = true, showAlphaSelector = showAlpha,
                selection = { _, intValue ->
                    when (settingKey) {
                        "scrim" -> fragment.setCustomDrawerBackgroundColor(intValue)
                        "dock_background" -> fragment.setDockBackgroundColor(intValue)
                        "top_glow" -> fragment.setTopGlowColor(intValue)
                        "bottom_glow" -> fragment.setBottomGlowColor(intValue)
                        "workspace_qsb" -> fragment.setWorkspaceQsbColor(intValue)
                        "notification_badge" -> {
                            // The badge color is written straight to preferences with a
                            // synchronous commit before the preference summary is updated.
                            App.store.prefs.edit(commit = true) { putInt("pref_notification_badge_color", intValue) }
                            fragment.updatePreferenceSummary(intValue, fragment.notificationBadgeColor)
                        }
                        "allapps_qsb" -> fragment.setDrawerQsbColor(intValue)
                        "dock_indicator" -> fragment.setDockIndicatorColor(intValue)
                        "drawer_scroll_indicator" -> fragment.setDrawerScrollIndicatorColor(intValue)
                        "folder_background" -> fragment.setFolderBackgroundColor(intValue)
                        "smartspace_color" -> fragment.setSmartspaceColor(intValue)
                        "gicon_qsb_drawer" -> fragment.setGiconQsbDrawerColor(intValue)
                        "gicon_qsb" -> fragment.setGiconQsbColor(intValue)
                    }
                })
            positiveButton(R.string.dialog_done)
            negativeButton(android.R.string.cancel)
        }.show()
    }
}
