/*
 * Builds the gesture settings screen from an XML resource, fills in the lock screen mode choices
 * for the running platform level, and shows the chosen app's name on each gesture set to
 * "custom_app". Each gesture preference gets a PackageChangeListener, which calls
 * setCustomPackage. For "custom_app" that method stores the matching package key in the shared
 * selectedPackage field and queues AppChooserTask on a background executor. The task builds the
 * app list from activityInfos and posts a dialog to the UI thread. Any other action just updates
 * the summary with that action's label.
 */
package projekt.launcher.fragments.behaviour

import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.Preference.OnPreferenceChangeListener
import com.android.launcher3.ActivityInfoUtils
import com.android.launcher3.AppChooserAdapter
import com.android.launcher3.AppChooserListener
import com.android.launcher3.BasePreferenceFragment
import com.android.launcher3.ConstantsHolder2
import com.android.launcher3.LockScreenHelper
import com.android.launcher3.getActionLabelRes
import androidx.appcompat.app.AlertDialog
import projekt.launcher.App
import projekt.launcher.R

class GesturesFragment : BasePreferenceFragment() {
    /**
     * Computed on first access, which normally happens inside AppChooserTask.run on the background
     * executor, so the fragment must still have an activity then.
     */
    val activityInfos by lazy { ActivityInfoUtils.getOtherLauncherActivities(requireActivity()) }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.gestures_preferences)

        // Each of these keys must exist in gestures_preferences, or the `!!` throws while the
        // screen is being created.
        val doubleTap = findPreference<ListPreference>("pref_double_tap_action")!!
        val doubleTapTwo = findPreference<ListPreference>("pref_two_finger_double_tap_action")!!
        val swipeUp = findPreference<ListPreference>("pref_swipe_up_action")!!
        val swipeUpTwo = findPreference<ListPreference>("pref_two_finger_swipe_up_action")!!
        val swipeDown = findPreference<ListPreference>("pref_swipe_down_action")!!
        val swipeDownTwo = findPreference<ListPreference>("pref_two_finger_swipe_down_action")!!
        val swipeHome = findPreference<ListPreference>("pref_home_down_action")!!
        val swipeBack = findPreference<ListPreference>("pref_back_down_action")!!

        val lockScreenMode = findPreference<ListPreference>("pref_lock_screen_mode")!!
        lockScreenMode.apply {
            // The entries and entryValues arrays are chosen by the same flag, so their positions
            // stay aligned for the ListPreference.
            val hasLockScreenService = ActivityInfoUtils.isAtLeastP
            entries = context.resources.getTextArray(
                if (hasLockScreenService) R.array.screen_lock_entries
                else R.array.screen_lock_entries_pre_p
            )
            entryValues = context.resources.getTextArray(
                if (hasLockScreenService) R.array.screen_lock_values
                else R.array.screen_lock_values_pre_p
            )
            // Runs the setup step for the chosen mode but always returns true, so the value is
            // saved even when ensureDeviceAdmin or ensureAccessibilityService returns false
            // because the permission is not granted yet.
            onPreferenceChangeListener = OnPreferenceChangeListener { _, newValue ->
                when (newValue as String) {
                    "screen_lock_device_admin" -> ensureDeviceAdmin(requireContext())
                    "screen_lock_accessibility" -> ensureAccessibilityService(requireContext())
                    "screen_lock_rooted" -> LockScreenHelper.lockRooted(requireContext())
                    else -> Unit
                }
                true
            }
            // Only one mode available: lock the choice to the default
            if (entries.size <= 1) {
                isEnabled = false
                setSummary(R.string.pages_lock_mode_default_forced)
            }
        }

        listOf(
            doubleTap, doubleTapTwo, swipeUp, swipeUpTwo,
            swipeDown, swipeDownTwo, swipeHome, swipeBack
        ).forEach { pref ->
            with(App.sharedPrefs) {
                // Maps each action key to its package key and looks up that app's label; the
                // summary is replaced only when a label is found.
                val action = getString(pref.key, null)
                if (action == "custom_app") {
                    val pkg = when (pref.key) {
                        "pref_double_tap_action" -> "pref_double_tap_package"
                        "pref_two_finger_double_tap_action" -> "pref_two_finger_double_tap_package"
                        "pref_swipe_up_action" -> "pref_swipe_up_package"
                        "pref_two_finger_swipe_up_action" -> "pref_two_finger_swipe_up_package"
                        "pref_swipe_down_action" -> "pref_swipe_down_package"
                        "pref_two_finger_swipe_down_action" -> "pref_two_finger_swipe_down_package"
                        "pref_home_down_action" -> "pref_home_down_package"
                        "pref_back_down_action" -> "pref_back_down_package"
                        else -> null
                    }
                    val appName = with(requireContext()) {
                        val info = try {
                            // Context has no getString(String, String), so this call resolves to
                            // the outer SharedPreferences receiver and reads the stored package
                            // name; if that package is no longer installed, the lookup yields null
                            // and the summary keeps its default text.
                            packageManager.getApplicationInfo(getString(pkg, null)!!, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            null
                        }
                        info?.let { packageManager.getApplicationLabel(it) as String }
                    }
                    if (appName != null) {
                        // SharedPreferences has no getString(Int), so this resolves to the
                        // fragment's resource lookup; with an app labelled "Calculator", the
                        // summary becomes the format string filled with "Calculator".
                        pref.summary = String.format(getString(R.string.gesture_action_custom_app_dynamic), appName)
                    }
                }
            }
        }

        // The indices 0 to 7 must match the order of the `when` in PackageChangeListener, which
        // turns each index into the package key for that gesture.
        doubleTap.onPreferenceChangeListener = PackageChangeListener(0, this, doubleTap)
        doubleTapTwo.onPreferenceChangeListener = PackageChangeListener(1, this, doubleTapTwo)
        swipeUp.onPreferenceChangeListener = PackageChangeListener(2, this, swipeUp)
        swipeUpTwo.onPreferenceChangeListener = PackageChangeListener(3, this, swipeUpTwo)
        swipeDown.onPreferenceChangeListener = PackageChangeListener(4, this, swipeDown)
        swipeDownTwo.onPreferenceChangeListener = PackageChangeListener(5, this, swipeDownTwo)
        swipeHome.onPreferenceChangeListener = PackageChangeListener(6, this, swipeHome)
        swipeBack.onPreferenceChangeListener = PackageChangeListener(7, this, swipeBack)

        // Reads every stored key from the default preference file, named
        // "<packageName>_preferences", and skips excludedKeys. For each remaining key it updates
        // that preference's state; findPreference gives null for keys not on this screen. The flag
        // compares getAppFieldValue() with ConstantsHolder2.NAME parsed as an integer.
        requireActivity().getSharedPreferences(
            "${requireActivity().packageName}_preferences",
            Context.MODE_PRIVATE
        ).all
            .keys
            .filterNotTo(HashSet()) { it in excludedKeys }
            .forEach {
                ActivityInfoUtils.updatePreferenceState(
                    requireActivity(),
                    findPreference<Preference>(it),
                    ActivityInfoUtils.getAppFieldValue().let { id ->
                        // Throws if the expected value is not a number
                        id == ConstantsHolder2.NAME.toInt()
                    }
                )
            }
    }

    /**
     * The admin component that ensureDeviceAdmin asks the user to activate; the returned text is
     * what the system shows when the user asks to disable it, formatted with the app name.
     */
    class DeviceAdminHandler : DeviceAdminReceiver() {
        override fun onDisableRequested(context: Context, intent: Intent): CharSequence {
            return String.format(
                context.getString(R.string.device_admin_request_desc),
                context.getString(R.string.app_name)
            )
        }
    }

    /**
     * Runs on a background executor to build the app list; the dialog is shown on the main thread.
     * The fragment must still be attached when it runs.
     */
    inner class AppChooserTask(
        val preference: ListPreference
    ) : Runnable {
        /**
         * Builds the adapter and listener off the UI thread and posts only the dialog to it.
         * selectedPackage is read when the task runs, not when it is queued.
         */
        override fun run() {
            val adapter = AppChooserAdapter(
                requireContext(),
                activityInfos,
                selectedPackage,
                true
            )
            val listener = AppChooserListener(
                this@GesturesFragment,
                adapter,
                preference
            )
            requireActivity().runOnUiThread {
                AlertDialog.Builder(requireContext()).apply {
                    setAdapter(adapter, listener)
                    // Back presses and outside taps cannot close the dialog, so it closes only
                    // through the adapter's click listener.
                    setCancelable(false)
                    show()
                }
            }
        }
    }

    class PackageChangeListener(
        val index: Int,
        val fragment: GesturesFragment,
        val preference: ListPreference
    ) : OnPreferenceChangeListener {
        /**
         * Turns the fixed index into the package key and passes the new action on; an index
         * outside 0 to 7 throws NullPointerException.
         */
        override fun onPreferenceChange(pref: Preference, action: Any?): Boolean {
            val key = when (index) {
                0 -> "pref_double_tap_package"
                1 -> "pref_two_finger_double_tap_package"
                2 -> "pref_swipe_up_package"
                3 -> "pref_two_finger_swipe_up_package"
                4 -> "pref_swipe_down_package"
                5 -> "pref_two_finger_swipe_down_package"
                6 -> "pref_home_down_package"
                7 -> "pref_back_down_package"
                else -> throw NullPointerException()
            }

            return setCustomPackage(fragment, preference, key, action as String)
        }
    }

    companion object {
        // Key of the package preference that the app chooser writes to
        @JvmField
        var selectedPackage: String? = null

        /**
         * Keys skipped by the state update loop in onCreatePreferences.
         */
        @JvmField
        val excludedKeys = arrayOf("pref_home_down_action")

        @JvmStatic
        fun ensureAccessibilityService(context: Context): Boolean {
            // Returns true at once if the service is connected. Otherwise it opens the
            // accessibility settings and shows a toast. FLAG_ACTIVITY_NEW_TASK lets the call work
            // from a context that is not an activity.
            return App.app.accessibilityService != null || run {
                context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                Toast.makeText(context, R.string.accessibility_service_toast, Toast.LENGTH_LONG).show()
                false
            }
        }

        @JvmStatic
        fun ensureDeviceAdmin(context: Context): Boolean {
            // Returns true if the admin is already active. Otherwise it launches the system
            // activation screen with an explanation and returns false right away, without waiting
            // for the user's choice.
            val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            val deviceAdmin = ComponentName(context, DeviceAdminHandler::class.java)

            return dpm.isAdminActive(deviceAdmin) || run {
                context.startActivity(
                    Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                        .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceAdmin)
                        .putExtra(
                            DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                            String.format(
                                context.getString(R.string.device_admin_request_desc),
                                context.getString(R.string.app_name)
                            )
                        )
                )
                false
            }
        }

        @JvmStatic
        fun setCustomPackage(
            f: GesturesFragment,
            preference: ListPreference,
            key: String,
            action: String
        ): Boolean {
            // For example, choosing "custom_app" on swipe up sets selectedPackage to
            // "pref_swipe_up_package" before the chooser runs. Any other action shows its label
            // from getActionLabelRes. The result is always true, so the new action is saved before
            // any app has been picked.
            if (action == "custom_app") {
                selectedPackage = key
                with(f) {
                    ActivityInfoUtils.THREAD_POOL_EXECUTOR
                        .execute(AppChooserTask(preference))
                }
            } else {
                preference.setSummary(f.getString(getActionLabelRes(action)))
            }
            return true
        }
    }
}
