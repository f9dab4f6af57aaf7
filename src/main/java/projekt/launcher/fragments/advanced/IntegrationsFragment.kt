/*
 * Builds the integrations settings screen for Sesame and the minus-one companion package.
 * onCreatePreferences inflates the XML and attaches click listeners, and updatePreferences checks
 * which packages are enabled, then checks, enables or disables the matching switches. onCreate may
 * offer to set the home swipe-down action to Sesame search, and writes that choice to
 * App.store.prefs. The lazy preference fields resolve on first access, so they must only be read
 * after the XML has been inflated.
 */
package projekt.launcher.fragments.advanced

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.android.launcher3.ActivityInfoUtils
import com.android.launcher3.BasePreferenceFragment
import projekt.launcher.App
import projekt.launcher.R

class IntegrationsFragment : BasePreferenceFragment() {

  /**
   * Each lookup uses !! and a cast, so it throws if the key is missing from integrations_fragment
   * or has a different preference type.
   */
  private val mSesameInstallationPref by lazy { findPreference<Preference>("pref_sesame_installation")!! }
  private val mSesameConfigurationPref by lazy { findPreference<Preference>("pref_sesame_configuration")!! }
  private val mGoogleNowThemePref by lazy { findPreference<Preference>("pref_minus_one_theme")!! as ListPreference }
  private val mGoogleNowPref by lazy { findPreference<Preference>("pref_enable_minus_one")!! as SwitchPreference }
  private val mSesameLongpressPref by lazy { findPreference<Preference>("pref_enable_sesame_longpress")!! as SwitchPreference }
  private val mSesameQsbPref by lazy { findPreference<Preference>("pref_enable_sesame_search")!! as SwitchPreference }
  private val mSesameWorkspacePref by lazy { findPreference<Preference>("pref_enable_sesame_workspace_search")!! as SwitchPreference }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The Sesame gesture prompt runs only when the argument key_preference_load_start is unset and
    // first_run is true; otherwise onCreate just calls super.
    val args = arguments ?: Bundle.EMPTY
    // In androidx, super.onCreate calls onCreatePreferences, so preferenceScreen is normally set
    // by this point.
    if (preferenceScreen != null && !args.getBoolean("key_preference_load_start", false)) {
      if (args.getBoolean("first_run", false)) {
        val hasSesame = ActivityInfoUtils.isPackageEnabled(requireContext().packageManager, "ninja.sesame.app.edge")
        if (hasSesame) {
          // An unset pref_home_down_action falls back to the default and never equals
          // "sesame_search", so the dialog is shown in that case too.
          val isSesameSearchSet = "sesame_search" == App.store.prefs.getString("pref_home_down_action", "")!!
          if (!isSesameSearchSet) {
            AlertDialog.Builder(requireContext()).apply {
              setTitle(R.string.sesame_integration_gesture_request)
              setMessage(R.string.sesame_integration_gesture_request_summary)
              // The positive button stores the swipe-down action through the shared listener, and
              // cancel only dismisses the dialog.
              setPositiveButton(R.string.sesame_integration_gesture_request_change, SesameSearchDialogListener.INSTANCE)
              setNegativeButton(android.R.string.cancel, null)
              show()
            }
          }
        }
      }
    }
  }

  /**
   * Loads preference screen.
   * @param savedInstanceState ignored
   * @param rootKey ignored
   */
  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    addPreferencesFromResource(R.xml.integrations_fragment)
    mSesameInstallationPref.onPreferenceClickListener = SesameIntentClickListener(this)
    mSesameConfigurationPref.onPreferenceClickListener = SesameIntentClickListener(this)
  }

  override fun updatePreferences() {
    super.updatePreferences()
    val hasMinus = ActivityInfoUtils.isPackageEnabled(requireContext().packageManager, "projekt.hyperion.dock")
    val hasSesame = ActivityInfoUtils.isPackageEnabled(requireContext().packageManager, "ninja.sesame.app.edge")
    mGoogleNowPref.apply {
      // Without the companion package, the switch is forced off and every toggle is rejected
      // because the listener returns false; the dialog instead opens the companion URL.
      if (!hasMinus) {
        isChecked = false
        onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ ->
          AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.google_companion_dialog_title)
            setMessage(R.string.google_companion_dialog_message)
            setPositiveButton(R.string.google_companion_dialog_button) { _, _ ->
              startActivity(Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(getString(R.string.google_companion_dialog_url))))
            }
          }.show()
          false
        }
      } else {
        onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
          mGoogleNowThemePref.isEnabled = newValue as Boolean
          true
        }
      }
    }
    mGoogleNowThemePref.isEnabled = hasMinus && mGoogleNowPref.isChecked
    mGoogleNowPref.setSummary(if (hasMinus) R.string.msg_minus_one_on_left else R.string.msg_minus_one_on_left_disabled)
    // The install entry stays visible but is unselectable once Sesame is enabled; the
    // Sesame-dependent options are enabled only while it is.
    mSesameInstallationPref.isSelectable = !hasSesame
    mSesameConfigurationPref.isEnabled = hasSesame
    mSesameLongpressPref.isEnabled = hasSesame
    mSesameQsbPref.isEnabled = hasSesame
    mSesameWorkspacePref.isEnabled = hasSesame
  }

  private class SesameIntentClickListener(private val parent: IntegrationsFragment) :
    Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
      // The match is on equality with the fragment's own lazy preferences, so one listener class
      // can serve both entries.
      when (preference) {
        parent.mSesameInstallationPref -> {
          parent.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ninja.sesame.app.edge")))
        }
        parent.mSesameConfigurationPref -> {
          // If no activity handles the config action, the exception is caught and the click does
          // nothing.
          try {
            val intent = Intent("ninja.sesame.app.action.CONFIG_INTEGRATION").setPackage("ninja.sesame.app.edge")
            parent.startActivity(intent)
          } catch (e: ActivityNotFoundException) {
          }
        }
        else -> return false
      }
      // Both handled branches also return false, so the click is reported as not consumed.
      return false
    }
  }

  /**
   * The listener holds no state, so the private constructor leaves the single INSTANCE as the only
   * object.
   */
  private class SesameSearchDialogListener private constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
      val editor = App.store.prefs.edit()
      editor.putString("pref_home_down_action", "sesame_search")
      // commit writes the change synchronously before onClick returns.
      editor.commit()
    }

    companion object {
      val INSTANCE = SesameSearchDialogListener()
    }
  }
}
