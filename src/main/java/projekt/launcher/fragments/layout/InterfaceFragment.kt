/*
 * Builds the launcher's interface settings screen from an XML preference resource. It wires
 * sub-page entries to navigation actions and removes or hides entries the device or runtime can't
 * support. The biometric lock switch is set up by updateFingerprintLockState, which runs at
 * creation and on every resume, so enrollment done in system settings shows up on return. Lock
 * changes are never committed by the change listener itself, which returns false. Only a
 * successful prompt from authenticate sets the checked state and the enabled state of the
 * dependent entries.
 */
package projekt.launcher.fragments.layout

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference

import com.android.launcher3.ContextUtils
import com.android.launcher3.ActivityInfoUtils
import com.android.launcher3.ConstantsHolder2
import com.android.quickstep.TouchInteractionService

import projekt.launcher.App
import projekt.launcher.R

class InterfaceFragment : PreferenceFragmentCompat() {

    /**
     * These lazy lookups use !!, so they are first read only after addPreferencesFromResource in
     * onCreatePreferences; earlier access would throw because the preferences don't exist yet.
     */
    private val fingerprintLockFragment by lazy { findPreference<Preference>("fingerprint_lock_fragment")!! }
    private val fingerprintLockTimeout by lazy { findPreference<Preference>("fingerprint_lock_timeout")!! }
    private val fingerprintLockBehavior by lazy { findPreference<Preference>("fingerprint_lock_behavior")!! }
    private val fingerprintHideOnRecents by lazy { findPreference<Preference>("hide_locked_apps_on_recents")!! }
    private val fingerprintLock by lazy { findPreference<SwitchPreference>("fingerprint_lock")!! }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.interface_preferences)

        findPreference<PreferenceCategory>("pages_subsection_launcher")!!.apply {
            // On releases before O the add-icon entry is removed from its category.
            if (!ActivityInfoUtils.isAtLeastO)
                removePreference(this@InterfaceFragment.findPreference("pref_add_icon_to_home")!!)
        }

        findPreference<Preference>("desktop_fragment")!!.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                NavHostFragment.findNavController(this).navigate(R.id.action_interfaceFragment_to_interfaceDesktopFragment)
                // Returning false reports the click as unhandled, after navigation has already
                // been started.
                false
            }

        findPreference<Preference>("drawer_fragment")!!.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                NavHostFragment.findNavController(this).navigate(R.id.action_interfaceFragment_to_interfaceDrawerFragment)
                false
            }

        findPreference<Preference>("dock_fragment")!!.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                NavHostFragment.findNavController(this).navigate(R.id.action_interfaceFragment_to_interfaceDockFragment)
                false
            }

        // Remove "Recents" when the touch interaction service isn't connected.
        findPreference<Preference>("recents_fragment")!!.apply {
            if (TouchInteractionService.isConnected()) {
                onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    findNavController().navigate(R.id.action_interfaceFragment_to_interfaceRecentsFragment)
                    false
                }
            } else {
                preferenceScreen.removePreference(this)
            }
        }

        findPreference<Preference>("hidden_apps_fragment")!!.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                findNavController().navigate(R.id.action_interfaceFragment_to_hiddenAppsFragment)
                false
            }

        findPreference<ListPreference>("pref_hidden_dashboards")!!.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, value ->
                ActivityInfoUtils.applyDashboardSetting(requireContext(), value as String)
                // Returning true lets the preference store the new value after the dashboard
                // setting has been applied.
                true
            }

        findPreference<Preference>("pages_promise_app")!!.isEnabled =
            false

        val indicatorStylePref = findPreference<ListPreference>("page_indicator_style")!!
        findPreference<ListPreference>("page_indicator_mode")!!.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, value ->
                indicatorStylePref.isVisible = "hidden" != value
                true
            }

        // updateFingerprintLockState can set this visible again when no biometrics are enrolled,
        // overriding this check.
        fingerprintLock.isVisible = ContextUtils.isSupported(requireContext())

        // Any timeout change clears App.flagCache and cancels and empties App.timers, so no timer
        // started before the change keeps running.
        fingerprintLockTimeout.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ ->
            App.flagCache.clear()
            App.timers.forEach { it.cancel() }
            App.timers.clear()
            true
        }

        updateFingerprintLockState()

        // The lock settings page opens only on supported devices and only after a successful
        // biometric prompt.
        fingerprintLockFragment.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            if (ContextUtils.isSupported(requireContext()))
                authenticate {
                    findNavController().navigate(R.id.action_interfaceFragment_to_biometricsFragment)
                }
            false
        }

        findPreference<SwitchPreference>("force_english_locale")!!.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, _ ->
                App.reloadLauncher()
                true
            }

        toggleKeys.forEach { key ->
            val pref = findPreference<Preference>(key)
            // The mode is read again for each key, and the flag passed is true only when it equals
            // ConstantsHolder2.NAME parsed as an Int; toInt throws NumberFormatException if that
            // text isn't numeric.
            val mode = ActivityInfoUtils.getAppFieldValue()
            ActivityInfoUtils.updatePreferenceState(
                requireActivity(),
                pref,
                mode == ConstantsHolder2.NAME.toInt()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Rerunning on resume picks up enrollment changes made in system settings while this
        // screen was paused.
        updateFingerprintLockState()
    }

    private fun updateFingerprintLockState() {
        val fingerprintLock = fingerprintLock
        val fingerprintStatus =
            BiometricManager.from(requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)

        // Only the none-enrolled status gets the enrollment listener; every other status,
        // including other errors, takes the else branch.
        fingerprintLock.onPreferenceChangeListener = if (fingerprintStatus == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            fingerprintLock.summary = getString(R.string.biometric_none_enrolled)
            fingerprintLock.isVisible = true
            // With nothing enrolled the switch is forced off, which also disables the dependent
            // entries below.
            fingerprintLock.isChecked = false
            // Tapping opens enrollment: the biometric enroll screen on R and later, fingerprint
            // enroll on P and later, otherwise security settings. NEW_TASK is added, and returning
            // false keeps the switch off.
            Preference.OnPreferenceChangeListener { _, _ ->
                requireContext().startActivity(
                    (if (ActivityInfoUtils.isAtLeastR) Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                    else if (ActivityInfoUtils.isAtLeastP) Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                    else Intent(Settings.ACTION_SECURITY_SETTINGS))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                Toast.makeText(requireContext(), R.string.biometric_none_enroll, Toast.LENGTH_SHORT)
                    .show()
                false
            }
        } else {
            fingerprintLock.summary = getString(R.string.pref_biometrics_summary)
            Preference.OnPreferenceChangeListener { _, value ->
                if (ContextUtils.isSupported(requireContext())) {
                    // Turning the lock on first shows a warning that can't be dismissed by tapping
                    // outside; only OK starts authentication, and Cancel leaves everything
                    // unchanged.
                    if (value as Boolean) {
                        AlertDialog.Builder(requireContext()).apply {
                            setCancelable(false)
                            setTitle(R.string.pref_biometrics)
                            setMessage(R.string.pref_biometrics_enable_warning)
                            setNegativeButton(android.R.string.cancel, null)
                            setPositiveButton(android.R.string.ok) { _, _ ->
                                authenticate {
                                    fingerprintLockFragment.isEnabled =
                                        true
                                    fingerprintLockTimeout.isEnabled =
                                        true
                                    // The behavior entry stays disabled even when the lock is
                                    // turned on, which matches the refresh at the end of this
                                    // method.
                                    fingerprintLockBehavior.isEnabled =
                                        false
                                    fingerprintHideOnRecents.isEnabled =
                                        true
                                    fingerprintLock.isChecked = true
                                }
                            }
                            show()
                        }
                    } else {
                        // Turning the lock off also requires authentication; a failed or cancelled
                        // prompt leaves it on.
                        authenticate {
                            fingerprintLockFragment.isEnabled =
                                false
                            fingerprintLockTimeout.isEnabled =
                                false
                            fingerprintLockBehavior.isEnabled =
                                false
                            fingerprintHideOnRecents.isEnabled =
                                false
                            fingerprintLock.isChecked = false
                        }
                    }
                } else updateFingerprintLockState()
                // Returning false stops the preference from storing the toggled value itself. The
                // change is stored only when isChecked is set inside an authenticate callback,
                // which persists it.
                false
            }
        }

        // Example: enabled and checked gives true, so the page, timeout and recents entries are
        // enabled; an unchecked switch disables all three.
        val enableFingerprintPrefs = fingerprintLock.isEnabled && fingerprintLock.isChecked

        fingerprintLockFragment.isEnabled =
            enableFingerprintPrefs
        fingerprintLockTimeout.isEnabled =
            enableFingerprintPrefs
        // The behavior entry is disabled whatever the lock state.
        fingerprintLockBehavior.isEnabled = false
        fingerprintHideOnRecents.isEnabled =
            enableFingerprintPrefs
    }

    companion object {

        /**
         * These keys are passed to ActivityInfoUtils.updatePreferenceState after the rest of
         * onCreatePreferences has run.
         */
        val toggleKeys = arrayOf(
            "fingerprint_lock",
            "pref_hidden_dashboards"
        )

        /**
         * Only success is handled. Errors, failed attempts and cancellation never call onSuccess,
         * so callers change no state in those cases.
         */
        fun InterfaceFragment.authenticate(onSuccess: Runnable) {
            // The main executor runs the callback on the UI thread, so onSuccess can update
            // preferences directly.
            val executor = ContextCompat.getMainExecutor(requireContext())
            val biometricPrompt =
                BiometricPrompt(requireActivity(), executor, object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        onSuccess.run()
                    }
                })

            // PromptInfo.Builder requires negative button text when device-credential fallback
            // isn't allowed, and build() throws without it.
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_title_settings))
                .setSubtitle(
                    getString(R.string.biometric_title_settings_subtitle)
                )
                .setNegativeButtonText(getString(android.R.string.cancel))
                .build()
                .let {
                    biometricPrompt.authenticate(it)
                }
        }
    }
}
