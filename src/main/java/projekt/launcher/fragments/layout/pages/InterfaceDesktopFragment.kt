/*
 * Builds the desktop settings screen from an XML resource, links one entry to the overview
 * customization page, and binds the wallpaper dimmer switch and strength slider to the shared
 * preferences store. When ActivityInfoUtils reports support, the switch enables the slider and
 * saves its state, and both controls notify a running launcher if one exists; otherwise both
 * controls are disabled. Last, ActivityInfoUtils updates the switch using a comparison of a
 * fetched value against a constant.
 */
package projekt.launcher.fragments.layout.pages

import android.os.Bundle
import androidx.core.content.edit
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.android.launcher3.ActivityInfoUtils
import com.android.launcher3.BasePreferenceFragment
import com.android.launcher3.ConstantsHolder2
import com.android.launcher3.LauncherAppState
import projekt.launcher.App
import projekt.launcher.ProjektLauncher
import projekt.launcher.R
import projekt.launcher.views.SeekbarPreference

/**
 * A [BasePreferenceFragment] which controls "desktop" preferences.
 */
class InterfaceDesktopFragment : BasePreferenceFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.interface_desktop_prefs)

        // The !! calls throw if the XML lacks any of these keys, and the casts throw if a
        // preference has another type.
        val overviewCustomizationPrefs = findPreference<Preference>("pages_overview_customization")!!
        val wallpaperDimmerToggle = findPreference<Preference>("wallpaper_dimmer_toggle")!! as SwitchPreference
        val wallpaperDimmerStrength = findPreference<Preference>("wallpaper_dimmer_strength")!! as SeekbarPreference

        overviewCustomizationPrefs.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_interfaceDesktopFragment_to_overviewCustomizationFragment, null)
            // Returning false after navigating leaves the click to the default preference
            // handling.
            false
        }

        if (ActivityInfoUtils.isSupported) {
            wallpaperDimmerToggle.isChecked = App.store.isWallpaperDimmerEnabled

            wallpaperDimmerToggle.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    val enabled = newValue == true
                    wallpaperDimmerStrength.isEnabled = enabled
                    // commit = true writes synchronously, so the value is stored before the
                    // launcher is notified on the next line.
                    App.store.prefs.edit(commit = true) { putBoolean("wallpaper_dimmer_toggle", enabled) }
                    (LauncherAppState.getInstanceNoCreate().launcher as ProjektLauncher?)?.updateNightModeObserver()
                    true
                }

            // Matches the slider's starting state to the switch, as the change listener does on
            // later toggles.
            wallpaperDimmerStrength.isEnabled = wallpaperDimmerToggle.isChecked
            // The slider shows the stored fraction inverted: the default 0.2 displays as 100 - 20
            // = 80.
            wallpaperDimmerStrength.currentValue =
                100 - (App.store.prefs.getFloat("wallpaper_dimmer_strength", 0.2f) * 100).toInt()

            wallpaperDimmerStrength.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                val dimmerStrengthValue = (100 - (newValue as Int)) / 100.0f
                App.store.prefs.edit(commit = true) { putFloat("wallpaper_dimmer_strength", dimmerStrengthValue) }
                (LauncherAppState.getInstanceNoCreate().launcher as ProjektLauncher?)?.animateWallpaperDimmer()
                true
            }
        } else {
            wallpaperDimmerToggle.isEnabled = false
            wallpaperDimmerStrength.isEnabled = false
        }
        // The pro gate comes last, so the toggle's own change listener does not replace it.
        val activity = requireActivity()
        val restartCode = ActivityInfoUtils.getAppFieldValue()
        ActivityInfoUtils.updatePreferenceState(activity, wallpaperDimmerToggle, restartCode == ConstantsHolder2.NAME.toInt())
    }

    companion object {
        const val DESKTOP_PAGE = 0
    }
}
