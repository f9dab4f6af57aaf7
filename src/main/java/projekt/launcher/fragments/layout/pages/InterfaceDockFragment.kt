/*
 * Builds the dock settings screen from an XML resource and wires its switches so that dependent
 * preferences are shown, hidden, enabled or disabled as values change. Turning on dock blur goes
 * through a Dexter check for READ_EXTERNAL_STORAGE, and the blur switch and strength slider change
 * only inside the granted callback. The nested listener classes handle the simpler toggles, and
 * the companion key list is passed through ActivityInfoUtils.updatePreferenceState.
 * onCreatePreferences must inflate the resource before any lazy preference field is read, and
 * onResume refreshes the flags that decide whether the blur switch is enabled.
 */
package projekt.launcher.fragments.layout.pages

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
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

class InterfaceDockFragment : BasePreferenceFragment() {
    /**
     * These are looked up lazily because findPreference only finds keys after
     * addPreferencesFromResource has run in onCreatePreferences; the !! throws if a key is absent
     * from the inflated XML.
     */
    private val dockCategory by lazy { findPreference<PreferenceCategory>("dock")!! }
    private val dockBlurPreference by lazy { findPreference<SwitchPreference>("pages_enable_dock_blur")!! }
    private val blurStrengthPreference by lazy { findPreference<SeekbarPreference>("pages_dock_blur_strength")!! }

    /**
     * Copied from WallpaperUtilsKt.isWallpaperSet; while true, the blur switch stays disabled
     * whatever the other state is.
     */
    private var deviceBlurDisabled = false
    /**
     * The inverse of App.store.isDockEnabled, read again in both onCreatePreferences and onResume.
     */
    private var isDockHidden = false

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.interface_dock_prefs)
        isDockHidden = !App.store.isDockEnabled
        deviceBlurDisabled = WallpaperUtilsKt.isWallpaperSet(requireContext())

        val indicatorPref = findPreference<Preference>("pages_style_indicator")!!
        val indicatorAnimationPref= findPreference<Preference>("pages_indicator_animation")!!
        val drawerIndicatorPref = findPreference<Preference>("pages_show_drawer_indicator")!! as SwitchPreference
        // The listener fires only on user changes, so the two lines below apply the same
        // visibility rule to the stored switch state when the screen opens.
        drawerIndicatorPref.onPreferenceChangeListener = PreferenceSyncListener(indicatorPref, indicatorAnimationPref)
        indicatorPref.isVisible = drawerIndicatorPref.isChecked
        indicatorAnimationPref.isVisible = drawerIndicatorPref.isChecked

        // Falls back to 50 when the key has never been written.
        blurStrengthPreference.currentValue = App.store.prefs.getInt("pages_dock_blur_strength", 50)

        // Blur can be toggled only when isWallpaperSet returned false and the layout is not
        // two-panel; this value is computed again below once dock visibility is taken into
        // account.
        dockBlurPreference.isEnabled = !deviceBlurDisabled && !ActivityInfoUtils.isTwoPanelLayout()
        dockBlurPreference.setOnPreferenceChangeListener { _, newValue ->
            val listener = object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    // Reached only after the permission is granted, so the slider is added as the
                    // switch turns on and removed as it turns off.
                    if (newValue as Boolean) dockCategory.addPreference(blurStrengthPreference)
                    else dockCategory.removePreference(blurStrengthPreference)
                    dockBlurPreference.isChecked = newValue
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    // A first denial does nothing here; after a permanent denial the system prompt
                    // will not appear again, so the dialog's OK opens this app's details page in
                    // Settings via a package: URI.
                    if (response.isPermanentlyDenied) {
                        AlertDialog.Builder(requireContext()).apply {
                            setTitle(R.string.permission_storage_required)
                            setMessage(R.string.permission_storage_blur_rationale)
                            setPositiveButton(android.R.string.ok) { _: DialogInterface, _: Int ->
                                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    data = Uri.fromParts("package", requireContext().packageName, null)
                                })
                            }
                            show()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    AlertDialog.Builder(requireContext()).apply {
                        setTitle(R.string.permission_storage_required)
                        setMessage(R.string.permission_storage_blur_rationale)
                        // Dexter waits on the token until a button is pressed: OK resumes the
                        // system request with kind 0, and Cancel ends it with kind 1.
                        setPositiveButton(android.R.string.ok, PermissionTokenClickListener(0, token))
                        setNegativeButton(android.R.string.cancel, PermissionTokenClickListener(1, token))
                        show()
                    }
                }
            }

            Dexter.withContext(requireContext())
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(listener).check()

            // Returning false keeps the preference from taking the new value right away; the
            // checked state is set only in onPermissionGranted, so a denied or cancelled request
            // leaves the switch as it was.
            false
        }

        // The slider is shown only if blur is both toggleable and checked; with a two-panel
        // layout, for example, it is removed even when the stored switch is on.
        if (dockBlurPreference.isEnabled) {
            if (dockBlurPreference.isChecked) dockCategory.addPreference(blurStrengthPreference)
            else dockCategory.removePreference(blurStrengthPreference)
        } else dockCategory.removePreference(blurStrengthPreference)

        // Without storage permission the switch is shown off, even if the stored value is true.
        if (!WallpaperUtilsKt.hasStoragePermission()) dockBlurPreference.isChecked = false

        val dockHeight = findPreference<Preference>("dock_height")!! as SeekbarPreference
        dockHeight.currentValue = App.store.dockHeightPercent

        val dockHeightVisibility = findPreference<Preference>("dock_height_toggle")!! as SwitchPreference
        dockHeightVisibility.onPreferenceChangeListener = DockHeightToggleListener(dockHeight)

        val dockVisibilityPref = findPreference<Preference>("pages_enable_dock")!! as SwitchPreference
        val dockShadowPref = findPreference<Preference>("pages_enable_dock_shadow")!! as SwitchPreference
        val dockTwoRowsPref = findPreference<Preference>("pages_two_row_dock")!!
        val appDrawerIconPref = findPreference<Preference>("pages_show_app_drawer_icon")!!
        val dockStylePref = findPreference<Preference>("pages_style_dock")!!
        // newValue is the new dock switch state, so true enables every dock-dependent preference
        // and false greys them out; the blur switch still keeps its wallpaper and two-panel
        // conditions, and the height slider is visible only when its toggle is enabled and
        // checked.
        dockVisibilityPref.setOnPreferenceChangeListener { _, newValue ->
            val hidden = (newValue as Boolean)
            dockShadowPref.isEnabled = hidden
            dockTwoRowsPref.isEnabled = hidden
            appDrawerIconPref.isEnabled = hidden
            dockStylePref.isEnabled = hidden
            dockBlurPreference.isEnabled = hidden && !deviceBlurDisabled && !ActivityInfoUtils.isTwoPanelLayout()
            blurStrengthPreference.isEnabled = hidden
            dockHeightVisibility.isEnabled = hidden
            dockHeight.isVisible = hidden && dockHeightVisibility.isEnabled && dockHeightVisibility.isChecked
            true
        }
        // These mirror the change listener for the initial state.
        dockShadowPref.isEnabled = !isDockHidden
        dockTwoRowsPref.isEnabled = !isDockHidden
        appDrawerIconPref.isEnabled = !isDockHidden
        dockStylePref.isEnabled = !isDockHidden
        dockBlurPreference.isEnabled = !isDockHidden && !deviceBlurDisabled && !ActivityInfoUtils.isTwoPanelLayout()
        blurStrengthPreference.isEnabled = !isDockHidden
        dockHeightVisibility.isEnabled = !isDockHidden
        dockHeight.isVisible = dockHeightVisibility.isEnabled && dockHeightVisibility.isChecked

        for (prefKey in dockPreferenceKeys) {
            val pref = findPreference<Preference>(prefKey)
            // The third argument is true only when getAppFieldValue equals ConstantsHolder2.NAME
            // converted to an Int.
            ActivityInfoUtils.updatePreferenceState(
                requireActivity(),
                pref,
                ActivityInfoUtils.getAppFieldValue() == ConstantsHolder2.NAME.toInt()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Both flags are read again when the fragment returns to the foreground, but only the blur
        // switch's enabled state is updated here; the other dock-dependent preferences keep what
        // was set in onCreatePreferences or by the dock listener.
        isDockHidden = !App.store.isDockEnabled
        deviceBlurDisabled = WallpaperUtilsKt.isWallpaperSet(requireContext())
        dockBlurPreference.isEnabled = !isDockHidden && !deviceBlurDisabled && !ActivityInfoUtils.isTwoPanelLayout()
    }

    /**
     * Continues (kind 0) or cancels (kind 1) the pending permission request on click.
     */
    class PermissionTokenClickListener(
        private val kind: Int,
        private val token: Any
    ) : DialogInterface.OnClickListener {
        /**
         * Only kind chooses the token call; the clicked button index is ignored, so one class
         * serves both dialog buttons.
         */
        override fun onClick(di: DialogInterface, which: Int) = when (kind) {
            0 -> (token as PermissionToken).continuePermissionRequest()
            1 -> (token as PermissionToken).cancelPermissionRequest()
            else -> throw NullPointerException()
        }
    }

    /**
     * Shows or hides both preferences according to the new switch value.
     */
    class PreferenceSyncListener(
        private val first: Preference,
        private val second: Preference
    ) : Preference.OnPreferenceChangeListener {
        /**
         * The preference argument is not consulted, and returning true lets the switch store its
         * new value.
         */
        override fun onPreferenceChange(p: Preference, n: Any?): Boolean {
            val b = (n as Boolean)
            first.isVisible = b
            second.isVisible = b
            return true
        }
    }

    /**
     * Shows or hides the dock height preference according to the new switch value.
     */
    class DockHeightToggleListener(
        private val dockHeight: SeekbarPreference
    ) : Preference.OnPreferenceChangeListener {
        /**
         * n arrives as a Boolean from the switch, and returning true lets the change be stored.
         */
        override fun onPreferenceChange(p: Preference, n: Any?): Boolean {
            dockHeight.isVisible = n as Boolean
            return true
        }
    }

    companion object {
        /**
         * Each key listed here gets bound through ActivityInfoUtils.updatePreferenceState in onCreatePreferences.
         */
        private val dockPreferenceKeys = arrayOf("pages_two_row_dock")
    }
}
