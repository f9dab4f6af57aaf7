/*
 * Builds the app drawer iconography settings screen from an XML resource and keeps its rows'
 * enabled state in step with two switches. The icon text color row opens a color chooser dialog,
 * and each pick goes through setIconTextColor, which updates the row's summary and swatch and
 * writes the value to shared preferences. A toggle adds the color row to the "drawer_icon"
 * category or removes it, both when the screen is built and whenever the toggle changes. Seekbars
 * are set from stored scales, and each key in iconTextPrefKeys is finally passed to
 * ActivityInfoUtils.updatePreferenceState.
 */
package projekt.launcher.fragments.theming.iconography

import android.os.Bundle

import androidx.core.content.edit
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference

import com.android.launcher3.AbstractIconPreviewFragment
import com.android.launcher3.ActivityInfoUtils
import com.afollestad.materialdialogs.MaterialDialog as DialogInstance
import com.afollestad.materialdialogs.color.colorChooser
import com.android.launcher3.ConstantsHolder2


import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.views.ColorPickerPreference
import projekt.launcher.views.SeekbarPreference

class IconDrawerFragment : AbstractIconPreviewFragment() {

    companion object {
        /**
         * Keys of the label-related rows. At the end of onCreatePreferences, each one found on the
         * screen is passed to updatePreferenceState, and missing keys are skipped.
         */
        @JvmField
        val iconTextPrefKeys = arrayOf(
            "pref_enable_app_drawer_label_label",
            "pref_custom_icon_text_scale",
            "pref_custom_icon_text_color",
            "pref_custom_icon_text_color_toggle",
            "pref_enable_icon_multiple_lines"
        )
    }

    /**
     * Assigned in onCreatePreferences, so calling setIconTextColor before that throws.
     */
    lateinit var mAppDrawerIconTextColor: ColorPickerPreference

    fun setIconTextColor(color: Int) {
        mAppDrawerIconTextColor.let {
            // The mask drops the alpha byte; e.g. 0xFF336699 becomes "#336699". Six digits are
            // always shown, whatever the alpha.
            it.summary = "#%06X".format(color and 0xFFFFFF)
            // The row is redrawn only when the color differs, but the preference write below runs
            // on every call.
            if (color != it.color) {
                it.color = color
                it.notifyChanged()
            }
        }
        App.store.prefs.edit { putInt("pref_custom_icon_text_color", color) }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.appdrawer_iconography_fragment)

        // The !! throws if the XML resource has no row with this key.
        mAppDrawerIconTextColor = findPreference<ColorPickerPreference>("pref_custom_icon_text_color")!!.apply {
            setOnPreferenceClickListener {
                DialogInstance(requireContext()).apply {
                    title(R.string.iconography_drawer_text_color_picker)
                    colorChooser(
                        colors = requireContext().resources.getIntArray(R.array.launcher_accent_colors),
                        initialSelection = App.store.prefs.getInt("pref_custom_icon_text_color", -1),
                        allowCustomArgb = true
                    ) { _, color -> setIconTextColor(color) }
                    positiveButton(R.string.dialog_done)
                    negativeButton(android.R.string.cancel)
                    show()
                }
                // Returning false reports the click as not handled to the preference framework.
                false
            }
        }
        // This sets the summary from the stored color when the screen opens. With nothing stored,
        // -1 gives "#FFFFFF".
        setIconTextColor(App.store.prefs.getInt("pref_custom_icon_text_color", -1))

        val iconCategory = findPreference<PreferenceCategory>("drawer_icon")!!
        val colorToggle = findPreference<SwitchPreference>("pref_custom_icon_text_color_toggle")!!.apply {
            setOnPreferenceChangeListener { _, enabled ->
                if (enabled as Boolean) {
                    // The row is enabled again here because the label switches may have disabled
                    // it.
                    iconCategory.addPreference(mAppDrawerIconTextColor)
                    mAppDrawerIconTextColor.isEnabled = true
                } else {
                    iconCategory.removePreference(mAppDrawerIconTextColor)
                }
                true
            }
        }
        // Change listeners fire only on user changes, so the row's first membership comes from the
        // stored flag.
        if (App.store.isCustomIconTextColorEnabled) {
            iconCategory.addPreference(mAppDrawerIconTextColor)
        } else {
            iconCategory.removePreference(mAppDrawerIconTextColor)
        }

        val iconSizePref = findPreference<SeekbarPreference>("pref_custom_icon_size")!!.apply {
            // Scales are stored as fractions and shown as percentages. For example, 0.85 becomes
            // 85, with any remainder truncated.
            currentValue = (App.store.customIconScale * 100).toInt()
        }
        val textScalePref = findPreference<SeekbarPreference>("pref_custom_icon_text_scale")!!.apply {
            currentValue = (App.store.customIconTextScale * 100).toInt()
        }
        val multiLinePref = findPreference<Preference>("pref_enable_icon_multiple_lines")!!

        val showLabel = findPreference<SwitchPreference>("pref_enable_app_drawer_label_label")!!.apply {
            setOnPreferenceChangeListener { _, nv ->
                val b = nv as Boolean
                mAppDrawerIconTextColor.isEnabled = b
                textScalePref.isEnabled = b
                multiLinePref.isEnabled = b
                colorToggle.isEnabled = b
                true
            }
        }
        // This switch directly gates showLabel and the icon size. The label-dependent rows need
        // both switches on: with this on and showLabel off, c is false.
        val customIconLabelColor = findPreference<SwitchPreference>("pref_enable_custom_icon_text_color")!!.apply {
            setOnPreferenceChangeListener { _, nv ->
                val b = nv as Boolean
                val c = b && showLabel.isChecked
                showLabel.isEnabled = b
                iconSizePref.isEnabled = b
                mAppDrawerIconTextColor.isEnabled = c
                textScalePref.isEnabled = c
                multiLinePref.isEnabled = c
                colorToggle.isEnabled = c
                true
            }
        }
        // These lines repeat the listeners' rules for the starting state, since the listeners do
        // not run on creation.
        val boolean = customIconLabelColor.isChecked && showLabel.isChecked
        showLabel.isEnabled = customIconLabelColor.isChecked
        iconSizePref.isEnabled = customIconLabelColor.isChecked
        mAppDrawerIconTextColor.isEnabled = boolean
        textScalePref.isEnabled = boolean
        multiLinePref.isEnabled = boolean
        colorToggle.isEnabled = boolean

        iconTextPrefKeys.forEach {
            findPreference<Preference>(it)?.apply {
                val settings = drawerSettings()
                val version = ActivityInfoUtils.getAppFieldValue()
                // This passes whether getAppFieldValue equals ConstantsHolder2.NAME read as an
                // integer. parseInt throws NumberFormatException if NAME is not numeric.
                ActivityInfoUtils.updatePreferenceState(settings, this, version == Integer.parseInt(ConstantsHolder2.NAME))
            }
        }
    }
}
