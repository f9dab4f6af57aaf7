/*
 * Builds the app drawer settings screen from an XML preference resource and wires its switches and
 * links. Toggling predictions shows or hides a divider list. Toggling blur asks for storage read
 * permission through Dexter before the switch changes, and two entries navigate to folder and tab
 * sub-screens. onResume recomputes whether a wallpaper is set and enables the blur switch only
 * when it is not; onCreatePreferences, which runs earlier, also reads that value. Finally each key
 * in the companion list is passed to ActivityInfoUtils with the host activity and a flag from
 * comparing two values.
 */
package projekt.launcher.fragments.layout.pages

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import com.android.launcher3.ActivityInfoUtils
import com.android.launcher3.BasePreferenceFragment
import com.android.launcher3.ConstantsHolder2
import com.android.launcher3.WallpaperUtilsKt
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.views.SeekbarPreference

class InterfaceDrawerFragment : BasePreferenceFragment() {

    /**
     * Holds false until the first onResume, so when onCreatePreferences reads it the blur switch
     * starts out enabled.
     */
    private var wallpaperSet = false

    /**
     * Lazy lookups resolve on first use, after the resource has been added in onCreatePreferences;
     * the !! throws if the key is absent from it.
     */
    private val drawerCategory by lazy {
        findPreference<PreferenceCategory>("drawer")!!
    }

    private val blurSwitch by lazy {
        findPreference<SwitchPreference>("pages_enable_drawer_blur")!!
    }

    private val blurStrength by lazy {
        findPreference<SeekbarPreference>("pages_drawer_blur_strength")!!
    }

    override fun onResume() {
        super.onResume()

        // Recomputed on each resume rather than cached, so returning to the screen refreshes the
        // blur switch's enabled state.
        wallpaperSet = WallpaperUtilsKt.isWallpaperSet(requireContext())
        blurSwitch.isEnabled = !wallpaperSet
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.interface_drawer_prefs)
        val appSearchPredictionDivider = findPreference<ListPreference>("app_search_prediction_divider")!!

        val showPredictions = findPreference<SwitchPreference>("pref_show_predictions")!!
        // Returning true lets the new value persist; the divider is added to or removed from the
        // drawer category to match it.
        showPredictions.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            if (newValue as Boolean) drawerCategory.addPreference(appSearchPredictionDivider)
            else drawerCategory.removePreference(appSearchPredictionDivider)

            true
        }

        // Calls the listener by hand with the current checked state so the divider matches the
        // stored value when the screen opens, e.g. unchecked removes it.
        showPredictions.onPreferenceChangeListener!!.onPreferenceChange(showPredictions, showPredictions.isChecked)

        // Reads the stored strength, falling back to 50 when the key was never written.
        blurStrength.currentValue = App.store.prefs.getInt("pages_drawer_blur_strength", 50)
        blurSwitch.isEnabled = !wallpaperSet
        // The listener returns false, so the tapped value is not applied here; only
        // onPermissionGranted applies it by setting isChecked and showing or hiding the strength
        // slider.
        blurSwitch.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            val permissionListener = object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    if (newValue as Boolean) drawerCategory.addPreference(blurStrength)
                    else drawerCategory.removePreference(blurStrength)
                    blurSwitch.isChecked = newValue as Boolean
                }

                // A plain denial leaves the switch as it was; only a permanent denial shows a
                // dialog whose OK opens this app's system details page, where the permission can
                // be granted.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    if (response.isPermanentlyDenied) {
                        val dialog = AlertDialog.Builder(requireContext())
                        dialog.setTitle(R.string.permission_storage_required)
                        dialog.setMessage(R.string.permission_storage_blur_rationale)
                        dialog.setPositiveButton(android.R.string.ok) { _, _ ->
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.fromParts("package", requireContext().packageName, null)
                            startActivity(intent)
                        }
                        dialog.show()
                    }
                }

                // OK continues the pending system request through the token and Cancel cancels it.
                override fun onPermissionRationaleShouldBeShown(request: PermissionRequest, token: PermissionToken) {
                    val dialog = AlertDialog.Builder(requireContext())
                    dialog.setTitle(R.string.permission_storage_required)
                    dialog.setMessage(R.string.permission_storage_blur_rationale)
                    dialog.setPositiveButton(android.R.string.ok) { _, _ -> token.continuePermissionRequest() }
                    dialog.setNegativeButton(android.R.string.cancel) { _, _ -> token.cancelPermissionRequest() }
                    dialog.show()
                }
            }

            Dexter.withContext(requireContext())
                    .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(permissionListener)
                    .check()

            // The switch is only updated once the permission has been granted
            false
        }

        // The strength slider stays only when blur is both enabled and on; with the switch
        // disabled it is removed even if checked.
        if (blurSwitch.isEnabled && blurSwitch.isChecked) drawerCategory.addPreference(blurStrength)
        else drawerCategory.removePreference(blurStrength)

        // Without storage permission the stored blur choice is cleared; this runs after the slider
        // decision above.
        if (!WallpaperUtilsKt.hasStoragePermission()) blurSwitch.isChecked = false

        findPreference<Preference>("pages_drawer_folders")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            NavHostFragment.findNavController(this@InterfaceDrawerFragment).navigate(R.id.action_interfaceDrawerFragment_to_drawerFolderFragment, null)
            // Returning false reports the click as not handled after navigating.
            false
        }

        findPreference<Preference>("pages_drawer_tabs")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            NavHostFragment.findNavController(this@InterfaceDrawerFragment).navigate(R.id.action_interfaceDrawerFragment_to_drawerTabFragment, null)
            false
        }

        // Each key is looked up with a nullable find, so a key absent from the resource passes
        // null to updatePreferenceState.
        DRAWER_PREF_KEYS.forEach { prefKey ->
            val preference = findPreference<Preference>(prefKey)
            val host = requireActivity()
            val level = ActivityInfoUtils.getAppFieldValue()
            // The flag is true only when the returned level equals NAME parsed as an integer;
            // toInt throws NumberFormatException if NAME is not numeric.
            ActivityInfoUtils.updatePreferenceState(host, preference, level == ConstantsHolder2.NAME.toInt())
        }
    }

    companion object {
        /**
         * Keys whose preferences are passed one by one to updatePreferenceState at the end of
         * onCreatePreferences.
         */
        private val DRAWER_PREF_KEYS = arrayOf(
                "pref_show_predictions",
                "pages_drawer_folders",
                "pages_drawer_tabs"
        )
    }

}
