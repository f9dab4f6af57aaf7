/*
 * Builds the dock iconography settings screen from an XML resource. It connects a color picker
 * that stores the dock icon text color, and switches that show, hide, enable or disable the
 * dependent preferences. onCreatePreferences must bind mDockIconTextColor before anything else
 * touches it. It then restores the saved color and sets the starting state that the change
 * listeners would otherwise only produce on a later change. Finally it passes each listed dock
 * preference to ActivityInfoUtils. The color is read from and written to the same App.store key by
 * both the dialog and applyDockTextColor.
 */
package projekt.launcher.fragments.theming.iconography

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.edit
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import com.android.launcher3.AbstractIconPreviewFragment
import com.android.launcher3.ActivityInfoUtils
import com.android.launcher3.ConstantsHolder2
import com.afollestad.materialdialogs.MaterialDialog as DialogInstance
import com.afollestad.materialdialogs.color.colorChooser
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.views.ColorPickerPreference
import projekt.launcher.views.SeekbarPreference

class IconDockFragment : AbstractIconPreviewFragment() {
    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?,
    ) {
        addPreferencesFromResource(R.xml.dock_iconography_fragment)

        // This must stay first, because applyDockTextColor, the listeners and the later setup
        // blocks all use this field.
        mDockIconTextColor = findPreference("pref_custom_dock_icon_text_color")!!
        mDockIconTextColor
            .onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                val dialog = DialogInstance(requireContext())
                dialog.title(R.string.iconography_drawer_text_color_picker)
                val colorsList = requireContext().resources.getIntArray(
                    R.array.launcher_accent_colors,
                )

                // The same key and the same white default as at startup, so the chooser opens on
                // the color the summary already shows.
                val savedColor = App.store.prefs.getInt("pref_custom_dock_icon_text_color", Color.WHITE)

                // The chooser offers the accent palette plus free ARGB input, and its callback
                // routes the chosen color through applyDockTextColor so the summary, the swatch
                // and the stored value change together.
                dialog.colorChooser(
                    colors = colorsList,
                    initialSelection = savedColor,
                    allowCustomArgb = true,
                ) { _, selectedColor ->
                    applyDockTextColor(selectedColor)
                }

                dialog.positiveButton(R.string.dialog_done)
                dialog.negativeButton(android.R.string.cancel)
                dialog.show()
                // Returning false reports the click as not consumed by this listener.
                return@OnPreferenceClickListener false
            }

        // The startup call below also writes the read value back, so the key exists in prefs after
        // the first visit.
        val opy = App.store

        // Falls back to white when no color has been stored yet.
        applyDockTextColor(
                opy.prefs.getInt(
                    "pref_custom_dock_icon_text_color",
                    Color.WHITE,
                )
        )

        // Toggle dock icon text color preference category
        val dockIconPreferenceCategory: PreferenceCategory = findPreference("dock_icon")!!
        val dockIconTextColorTogglePreference: SwitchPreference =
            findPreference("pref_custom_dock_icon_text_color_toggle")!!
        dockIconTextColorTogglePreference.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                if (newValue as Boolean) {
                    dockIconPreferenceCategory.addPreference(
                        mDockIconTextColor,
                    )
                    mDockIconTextColor.setEnabled(true)
                } else {
                    dockIconPreferenceCategory.removePreference(
                        mDockIconTextColor,
                    )
                }
                true
            }
        // Listeners fire only on later changes, so the initial presence of the color preference is
        // set here from the stored toggle.
        if (App.store.isDockIconTextColorToggled) {
            dockIconPreferenceCategory.addPreference(mDockIconTextColor)
        } else {
            dockIconPreferenceCategory.removePreference(mDockIconTextColor)
        }

        // Handle seekbar int values
        val dockIconSizePreference: SeekbarPreference =
            findPreference("pref_custom_dock_icon_size")!!
        // Stored scales are fractions and the seekbar uses whole percent, so 1.25 becomes 125;
        // toInt truncates rather than rounds.
        dockIconSizePreference.currentValue = (App.store.customDockIconScale * 100).toInt()

        val dockIconTextScalePreference: SeekbarPreference =
            findPreference("pref_custom_dock_icon_text_scale")!!
        dockIconTextScalePreference.currentValue = (App.store.customDockIconTextScale * 100).toInt()

        val dockIconTextShadowPreference: SwitchPreference =
            findPreference("pref_enable_icon_text_shadow_dock")!!

        // Handle the enable dock icon text preference changes
        val dockIconTextEnablePreference: SwitchPreference =
            findPreference("pref_enable_dock_icon_text")!!
        // Turning text off disables every text-related control; turning it on re-enables them
        // without checking the custom dock switch.
        dockIconTextEnablePreference.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val isEnabled = newValue as Boolean
                mDockIconTextColor.setEnabled(isEnabled)
                dockIconTextScalePreference.setEnabled(isEnabled)
                dockIconTextShadowPreference.setEnabled(isEnabled)
                dockIconTextColorTogglePreference.setEnabled(isEnabled)
                mDockIconTextColor.setEnabled(isEnabled)
                true
            }

        val enableCustomDockTextColor: SwitchPreference =
            findPreference("pref_enable_custom_dock_icon_text_color")!!
        enableCustomDockTextColor.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val isEnabled = newValue as Boolean
                // Text controls need both switches on. With custom on and text off, the text
                // switch and size stay enabled, while color, scale, shadow and toggle are
                // disabled.
                val textEnabled = isEnabled && dockIconTextEnablePreference.isChecked
                dockIconTextEnablePreference.setEnabled(isEnabled)
                dockIconSizePreference.setEnabled(isEnabled)
                mDockIconTextColor.setEnabled(textEnabled)
                dockIconTextScalePreference.setEnabled(textEnabled)
                dockIconTextShadowPreference.setEnabled(textEnabled)
                dockIconTextColorTogglePreference.setEnabled(textEnabled)
                true
            }

        // These lines repeat the listener logic using the current checked states, so the screen
        // opens consistent with stored values.
        val isCustomDockIconEnabled = enableCustomDockTextColor.isChecked
        val isTextColorEnabled = isCustomDockIconEnabled && dockIconTextEnablePreference.isChecked
        dockIconTextEnablePreference.setEnabled(isCustomDockIconEnabled)
        dockIconSizePreference.setEnabled(isCustomDockIconEnabled)
        mDockIconTextColor.setEnabled(isTextColorEnabled)
        dockIconTextScalePreference.setEnabled(isTextColorEnabled)
        dockIconTextShadowPreference.setEnabled(isTextColorEnabled)
        dockIconTextColorTogglePreference.setEnabled(isTextColorEnabled)

        // Bind each dock icon preference that exists in this screen
        dockIconPreferenceKeys.forEach { key ->
            findPreference<Preference>(key)?.let { preference ->
                val host = requireHostActivity()
                // The third argument is true only when this value equals ConstantsHolder2.NAME
                // parsed as an Int; keys without a preference on this screen are skipped by the
                // safe call.
                val code = ActivityInfoUtils.getAppFieldValue()
                ActivityInfoUtils.updatePreferenceState(
                    host,
                    preference,
                    code == ConstantsHolder2.NAME.toInt(),
                )
            }
        }
    }

    /**
     * This is lateinit, so calling applyDockTextColor before onCreatePreferences assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDockIconTextColor: ColorPickerPreference

    /**
     * Updates the color preference's summary and swatch, then persists the color. The hex string
     * keeps only the six RGB digits, so Color.WHITE (0xFFFFFFFF) becomes "#FFFFFF".
     */
    fun applyDockTextColor(selectedColor: Int) {
        mDockIconTextColor.setSummary(
            "#%06X".format(selectedColor and 0xFFFFFF),
        )
        mDockIconTextColor.let { pref ->
            if (selectedColor != pref.color) {
                pref.color = selectedColor
                pref.notifyChanged()
            }
        }
        // This writes on every call, including identical values, and the alpha byte is stored even
        // though the summary drops it.
        App.store.prefs.edit {
            putInt(
                "pref_custom_dock_icon_text_color",
                selectedColor,
            )
        }
    }

    /**
     * These keys are bound one by one at the end of onCreatePreferences; order does not matter,
     * and a duplicate would just be processed twice.
     */
    companion object {
        // Dock icon specific preferences
        @JvmField
        val dockIconPreferenceKeys =
            arrayOf(
                "pref_enable_dock_icon_text",
                "pref_custom_dock_icon_text_scale",
                "pref_custom_dock_icon_text_color",
                "pref_custom_dock_icon_text_color_toggle",
                "pref_enable_icon_text_shadow_dock",
            )
    }
}
