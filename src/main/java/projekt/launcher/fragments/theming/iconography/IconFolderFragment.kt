/*
 * Builds the folder icon settings screen: onCreatePreferences loads the preference XML, finds each
 * preference, attaches change listeners, then applies the initial visibility and enabled state
 * from stored values and switch states. setFolderIconTextColor keeps the picker's summary, its
 * swatch and the stored colour in step, all under one key that the picker dialog also reads as its
 * starting selection. mFolderIconTextColor must be assigned before setFolderIconTextColor runs,
 * because it is lateinit.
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
import com.android.launcher3.ConstantsHolder2
import com.afollestad.materialdialogs.color.colorChooser
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.views.ColorPickerPreference
import projekt.launcher.views.SeekbarPreference

/**
 * @see [AbstractIconPreviewFragment]
 */
class IconFolderFragment : AbstractIconPreviewFragment() {

    /**
     * Assigned in onCreatePreferences; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFolderIconTextColor: ColorPickerPreference

    /**
     * Called both when the stored colour is loaded at startup and when a colour is picked, so the
     * summary and swatch always show the last saved value.
     */
    fun setFolderIconTextColor(newValue: Int) {
        // The mask drops the alpha byte: 0xFF33AA55 shows "#33AA55".
        mFolderIconTextColor.summary = "#%06X".format(newValue and 0xFFFFFF)
        mFolderIconTextColor.color = newValue

        // core-ktx edit applies asynchronously; the next dialog opens with this colour preselected
        // because it reads the same key.
        App.store.prefs.edit { putInt("pref_custom_folder_icon_text_color", newValue) }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run first: every findPreference below returns null without it, and the !! would
        // throw.
        addPreferencesFromResource(R.xml.folder_iconography_fragment)

        mFolderIconTextColor = findPreference("pref_custom_folder_icon_text_color")!!
        // Returns false, so the click is not reported as handled by this listener.
        mFolderIconTextColor.setOnPreferenceClickListener {
            DialogInstance(requireContext()).apply {
                title(R.string.iconography_drawer_text_color_picker)
                val colorArray = requireContext().resources.getIntArray(R.array.launcher_accent_colors)
                // Preset swatches come from the accent colour array; custom ARGB entry is also
                // allowed, and the chosen colour is passed to setFolderIconTextColor, which saves
                // it.
                colorChooser(
                    colors = colorArray,
                    initialSelection = App.store.prefs.getInt("pref_custom_folder_icon_text_color", -1),
                    allowCustomArgb = true
                ) { _, newColor ->
                    setFolderIconTextColor(newColor)
                }
                positiveButton(R.string.dialog_done)
                negativeButton(android.R.string.cancel)
                show()
            }
            false
        }
        // With nothing stored, the default -1 is 0xFFFFFFFF, opaque white, so the summary reads
        // "#FFFFFF"; the value is also written back to prefs.
        setFolderIconTextColor(App.store.prefs.getInt("pref_custom_folder_icon_text_color", -1))
        val textColorFolderPreferenceCategory = findPreference<PreferenceCategory>("folder_icon")!!
        val textColorFolderPreference =
            findPreference<SwitchPreference>("pref_custom_folder_icon_text_color_toggle")!!
        // Adding or removing the picker from its category shows or hides it; returning true lets
        // the switch save its new value.
        textColorFolderPreference.setOnPreferenceChangeListener { _, newValue ->
            if (newValue as Boolean) {
                textColorFolderPreferenceCategory.addPreference(mFolderIconTextColor)
                mFolderIconTextColor.isEnabled = true
            } else {
                textColorFolderPreferenceCategory.removePreference(mFolderIconTextColor)
            }
            true
        }
        // Sets the starting visibility from the stored toggle, hiding the picker when nothing is
        // stored.
        if (App.store.prefs.getBoolean("pref_custom_folder_icon_text_color_toggle",
                false
            )
        ) {
            textColorFolderPreferenceCategory.addPreference(mFolderIconTextColor)
        } else {
            textColorFolderPreferenceCategory.removePreference(mFolderIconTextColor)
        }

        val prefFolderSize = findPreference<Preference>("pref_custom_folder_icon_size")!!
        val seekbarFolderSize = prefFolderSize as SeekbarPreference
        // Scales are stored as fractions and shown as percents: 0.85 becomes 85, and toInt drops
        // any fraction left over.
        seekbarFolderSize.currentValue = (App.store.customFolderIconScale * 100).toInt()
        val prefFolderTextSizeCategory = findPreference<Preference>("pref_custom_folder_icon_text_scale")!!
        val seekBarFolderTextSize = prefFolderTextSizeCategory as SeekbarPreference
        seekBarFolderTextSize.currentValue = (App.store.customFolderIconTextScale * 100).toInt()
        val prefFolderTextMultiLine = findPreference<Preference>("pref_enable_icon_multiple_lines_folder")!!
        val prefFolderTextMultiLineCategory = findPreference<Preference>("pref_enable_folder_icon_text")!!
        val preferenceEnableFolderText = prefFolderTextMultiLineCategory as SwitchPreference
        // Enables or disables the text colour picker, colour toggle, text size bar and multi-line
        // option together with the folder text switch.
        preferenceEnableFolderText.setOnPreferenceChangeListener { _, newValue ->
            val isEnabled = newValue as Boolean
            mFolderIconTextColor.isEnabled = isEnabled
            textColorFolderPreference.isEnabled = isEnabled
            seekBarFolderTextSize.isEnabled = isEnabled
            prefFolderTextMultiLine.isEnabled = isEnabled
            textColorFolderPreference.isEnabled = isEnabled
            true
        }
        val preferenceIconFolder =
            findPreference<Preference>("pref_enable_custom_folder_tweaks")!! as SwitchPreference
        // The master switch drives the text switch and size bar directly; text items need both
        // switches, e.g. master on and text off leaves them disabled.
        preferenceIconFolder.setOnPreferenceChangeListener { _, newValue ->
            val isEnabled = newValue as Boolean
            val isTextIconEnabled = isEnabled && preferenceEnableFolderText.isChecked
            prefFolderTextMultiLineCategory.isEnabled = isEnabled
            seekbarFolderSize.isEnabled = isEnabled
            mFolderIconTextColor.isEnabled = isTextIconEnabled
            seekBarFolderTextSize.isEnabled = isTextIconEnabled
            prefFolderTextMultiLine.isEnabled = isTextIconEnabled
            textColorFolderPreference.isEnabled = isTextIconEnabled
            true
        }
        // Listeners fire only on change, so the same rule is applied once here from the current
        // checked states.
        val isIconFolderEnabled = preferenceIconFolder.isChecked

        val isIconFolderTextEnabled = isIconFolderEnabled && preferenceEnableFolderText.isChecked
        prefFolderTextMultiLineCategory.isEnabled = isIconFolderEnabled
        seekbarFolderSize.isEnabled = isIconFolderEnabled
        mFolderIconTextColor.isEnabled = isIconFolderTextEnabled
        seekBarFolderTextSize.isEnabled = isIconFolderTextEnabled
        prefFolderTextMultiLine.isEnabled = isIconFolderTextEnabled
        textColorFolderPreference.isEnabled = isIconFolderTextEnabled

        // Keys with no matching preference on this screen are skipped by the safe call.
        for (preferenceKey in iconTextPreferenceKeys) {
            findPreference<Preference>(preferenceKey)?.let { preference ->
                val previewHelper = iconPreviewHelper
                val ignore = ActivityInfoUtils.getAppFieldValue()
                ActivityInfoUtils.updatePreferenceState(requireActivity(), preference, ignore == ConstantsHolder2.NAME.toInt())
            }
        }
    }

    companion object {
        /**
         * Exposes the array as a static field to Java callers.
         */
        @JvmField
        val iconTextPreferenceKeys: Array<String> = arrayOf(
            "pref_enable_folder_icon_text",
            "pref_custom_folder_icon_text_scale",
            "pref_custom_folder_icon_text_color",
            "pref_custom_folder_icon_text_color_toggle"
        )
    }
}
