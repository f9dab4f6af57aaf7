/*
 * Builds the workspace icon settings screen from an XML resource and links its preferences to one
 * another. A color picker preference shows the stored text color and opens a color dialog; every
 * chosen color goes through applyTextColor, which updates the summary and swatch and writes the
 * value back to App.store.prefs. A toggle adds or removes that picker from the "workspace_icon"
 * category. Two switches set which options are enabled. At the end, each key in
 * workspaceIconPrefKeys is passed to ActivityInfoUtils.updatePreferenceState.
 */
package projekt.launcher.fragments.theming.iconography

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import com.android.launcher3.AbstractIconPreviewFragment
import com.android.launcher3.ActivityInfoUtils
import com.afollestad.materialdialogs.MaterialDialog as DialogInstance
import com.afollestad.materialdialogs.color.colorChooser
import com.android.launcher3.ConstantsHolder2
import com.android.launcher3.StringHelper
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.views.ColorPickerPreference
import projekt.launcher.views.SeekbarPreference

class IconDesktopFragment : AbstractIconPreviewFragment() {

  /**
   * Assigned in onCreatePreferences before the first applyTextColor call. Any earlier access
   * throws UninitializedPropertyAccessException.
   */
  lateinit var mWorkspaceIconTextColor: ColorPickerPreference

  companion object {
    /**
     * Keys that are not on this screen are skipped, because applyIconChanges looks each one up
     * with a null-safe findPreference.
     */
    val workspaceIconPrefKeys = arrayOf(
      "pref_enable_workspace_icon_text",
      "pref_custom_workspace_icon_text_scale",
      "pref_custom_workspace_icon_text_color",
      "pref_custom_workspace_icon_text_color_toggle",
      "pref_enable_icon_text_shadow",
      "pref_enable_icon_multiple_lines_workspace",
      "pref_enable_icon_multiple_lines_folder"
    )
  }

  override fun onCreatePreferences(
    savedInstanceState: Bundle?,
    rootKey: String?
  ) {
    addPreferencesFromResource(R.xml.workspace_iconography_fragment)

    val PrefCIWTC = "pref_custom_workspace_icon_text_color"
    // The !! throws at startup if the XML has no preference with this key.
    mWorkspaceIconTextColor = findPreference<ColorPickerPreference>(PrefCIWTC)!!
    mWorkspaceIconTextColor.onPreferenceClickListener =
      Preference.OnPreferenceClickListener {
        val dialog =
          DialogInstance(requireContext()).apply {
            title(R.string.iconography_drawer_text_color_picker)
            // The dialog starts on the stored color. The default -1 is the int 0xFFFFFFFF.
            colorChooser(
              requireContext().resources
                .getIntArray(R.array.launcher_accent_colors),
              null,
              App.store
                .prefs.getInt("pref_custom_workspace_icon_text_color", -1),
              allowCustomArgb = true
            ) { _, color -> applyTextColor(color) }
            positiveButton(R.string.dialog_done)
            negativeButton(android.R.string.cancel)
          }
        dialog.show()
        // Returning false reports the click as unhandled to the preference framework.
        return@OnPreferenceClickListener false
      }

    // The summary and stored value start from the stored text color, the same color the
    // picker dialog is given.
    applyTextColor(
      App.store
        .prefs.getInt("pref_custom_workspace_icon_text_color", -1)
    )

    val workspaceCategory =
      findPreference<PreferenceCategory>("workspace_icon")!!

    val toggle =
      findPreference<SwitchPreference>("pref_custom_workspace_icon_text_color_toggle")!!
    // Returning true lets the switch save its new value. The picker is enabled again on re-adding
    // because the other switches may have disabled it.
    toggle.onPreferenceChangeListener =
      Preference.OnPreferenceChangeListener { preference, newValue ->
        if (newValue as Boolean) {
          workspaceCategory.addPreference(mWorkspaceIconTextColor)
          mWorkspaceIconTextColor.setEnabled(true)
        } else {
          workspaceCategory.removePreference(mWorkspaceIconTextColor)
        }
        true
      }
    // Sets the picker's first visibility from the saved toggle, which defaults to false. The
    // listener above only runs on later changes.
    if (App.store
        .prefs.getBoolean(
          "pref_custom_workspace_icon_text_color_toggle",
          false
        )
    ) {
      workspaceCategory.addPreference(mWorkspaceIconTextColor)
    } else {
      workspaceCategory.removePreference(mWorkspaceIconTextColor)
    }

    val iconSizePreference =
      findPreference<SeekbarPreference>("pref_custom_workspace_icon_size")!!
    val textShadowPreference =
      findPreference<SwitchPreference>("pref_enable_icon_text_shadow")!!
    val textScalePreference =
      findPreference<SeekbarPreference>("pref_custom_workspace_icon_text_scale")!!
    val multipleLinesPreference =
      findPreference<Preference>("pref_enable_icon_multiple_lines_workspace")!!
    val showLabelPreference =
      findPreference<SwitchPreference>("pref_enable_workspace_icon_text")
    // This only looks at its own value, not at colorTogglePreference, so turning the label on
    // re-enables the text options even when that switch is off.
    showLabelPreference!!.onPreferenceChangeListener =
      Preference.OnPreferenceChangeListener { preference2, newValue ->
        val mShow2 = (newValue as Boolean)
        mWorkspaceIconTextColor.setEnabled(mShow2)
        textScalePreference.setEnabled(mShow2)
        textShadowPreference.setEnabled(mShow2)
        multipleLinesPreference.setEnabled(mShow2)
        toggle.setEnabled(mShow2)
        true
      }

    // This switch gates the label switch and icon size. The text options need both switches on;
    // for example, on with label off enables only the label switch and icon size.
    val colorTogglePreference =
      findPreference<SwitchPreference>("pref_enable_custom_workspace_icon_text_color")!!
    colorTogglePreference.onPreferenceChangeListener =
      Preference.OnPreferenceChangeListener { preference, newValue ->
        val mShow = (newValue as Boolean)
        val mShow2 = mShow && showLabelPreference.isChecked
        showLabelPreference.setEnabled(mShow)
        iconSizePreference.setEnabled(mShow)
        mWorkspaceIconTextColor.setEnabled(mShow2)
        textScalePreference.setEnabled(mShow2)
        textShadowPreference.setEnabled(mShow2)
        multipleLinesPreference.setEnabled(mShow2)
        toggle.setEnabled(mShow2)
        true
      }

    // Repeats the listener's logic with the current checked states, because change listeners do
    // not fire for the initial values.
    val mShow = colorTogglePreference.isChecked
    val mShow2 = mShow && showLabelPreference.isChecked
    showLabelPreference.setEnabled(mShow)
    iconSizePreference.setEnabled(mShow)
    mWorkspaceIconTextColor.setEnabled(mShow2)
    textScalePreference.setEnabled(mShow2)
    textShadowPreference.setEnabled(mShow2)
    multipleLinesPreference.setEnabled(mShow2)
    toggle.setEnabled(mShow2)

    // Local extension on a key string. The host activity and the result of comparing
    // getAppFieldValue with ConstantsHolder2.NAME as an int are passed to updatePreferenceState.
    fun String.applyIconChanges() {
      findPreference<Preference>(this)?.let { preference ->
        val host = getHostActivity()
        val stateCode = ActivityInfoUtils.getAppFieldValue()
        ActivityInfoUtils.updatePreferenceState(host, preference, stateCode == ConstantsHolder2.NAME.toInt())
      }
    }

    workspaceIconPrefKeys.forEach { it.applyIconChanges() }
  }

  fun applyTextColor(selectedColor: Int) {
    // The mask drops the alpha byte, so 0xFF2196F3 shows "#2196F3" as the summary.
    mWorkspaceIconTextColor.summary = "#%06X".format(selectedColor and 0xFFFFFF)
    // Reassigns and notifies only on a real change, so the same color causes no notifyChanged.
    if (selectedColor != mWorkspaceIconTextColor.color) {
      mWorkspaceIconTextColor.color = selectedColor
      mWorkspaceIconTextColor.notifyChanged()
    }

    // Runs even when the color is unchanged, so the startup call writes the stored value back as
    // it is.
    StringHelper.putInt(
      App.store.prefs,
      "editor",
      "pref_custom_workspace_icon_text_color",
      selectedColor
    )
  }
}
