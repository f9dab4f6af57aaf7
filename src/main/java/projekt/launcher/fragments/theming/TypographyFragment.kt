/*
 * A typography settings screen lets the user choose a custom font file for three slots (primary,
 * secondary, smartspace) or delete it after a confirmation dialog. A click on a selector opens the
 * system content picker, and the chosen stream is passed to the matching FontManager save method.
 * Each save and each confirmed reset is followed by updateFontSummaries, which checks the app
 * files directory for the stored font files and shows their names. A change to text style or
 * condensed text clears the static typeface fields on FontManager. The lazy preference fields can
 * only be read after onCreatePreferences has inflated the XML.
 */
package projekt.launcher.fragments.theming

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.appcompat.app.AlertDialog as DialogHelper
import com.android.launcher3.ProfileFiles as FontManager
import com.android.launcher3.FontNameReader
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import projekt.launcher.App
import projekt.launcher.R

class TypographyFragment : PreferenceFragmentCompat() {
  /**
   * Each lookup runs on first access, so it must come after addPreferencesFromResource. The !!
   * throws a NullPointerException if the key is missing from the XML.
   */
  private val primaryFontSelector: Preference by lazy { findPreference("pref_font_primary")!! }
  private val secondaryFontSelector: Preference by lazy { findPreference("pref_font_secondary")!! }
  private val primaryResetPreference: Preference by lazy { findPreference("pref_font_reset_primary")!! }
  private val secondaryResetPreference: Preference by lazy { findPreference("pref_font_reset_secondary")!! }
  private val smartspaceFontSelector: Preference by lazy { findPreference("pref_font_smartspace")!! }
  private val smartspaceResetPreference: Preference by lazy { findPreference("pref_font_reset_smartspace")!! }
  private val textStylePreference: Preference by lazy { findPreference("pref_text_style")!! }
  private val condensedTextPreference: Preference by lazy { findPreference("pref_use_condensed_text")!! }

  /**
   * Launchers must be registered while the fragment is being created, which these field
   * initializers do. A null uri (the picker was cancelled) or a null stream skips the save. The
   * use block closes the stream once the save returns.
   */
  private val primaryFontPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
    uri?.let {
      requireContext().contentResolver.openInputStream(it)?.use { input ->
        FontManager.instance.savePrimaryFont(input)
        updateFontSummaries()
      }
    }
  }

  private val secondaryFontPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
    uri?.let {
      requireContext().contentResolver.openInputStream(it)?.use { input ->
        FontManager.instance.saveSecondaryFont(input)
        updateFontSummaries()
      }
    }
  }

  private val smartspaceFontPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
    uri?.let {
      requireContext().contentResolver.openInputStream(it)?.use { input ->
        FontManager.instance.saveSmartspaceFont(input)
        updateFontSummaries()
      }
    }
  }

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    addPreferencesFromResource(R.xml.typography_preferences)

    primaryFontSelector.setOnPreferenceClickListener {
      // The MIME type limits the picker to TrueType files. Returning false reports the click as
      // unhandled, so the preference's default click handling still runs.
      primaryFontPicker.launch("application/x-font-ttf")
      false
    }

    primaryResetPreference.setOnPreferenceClickListener {
      DialogHelper.Builder(requireContext()).apply {
        setMessage(R.string.reset_font_delete_confirmation)
        setNegativeButton(android.R.string.cancel, null)
        // A confirmed reset calls the same save method with null instead of a stream, then
        // refreshes the summaries. Cancel just dismisses the dialog.
        setPositiveButton(R.string.reset_confirmation_positive) { _, _ ->
          FontManager.instance.savePrimaryFont(null)
          updateFontSummaries()
        }
        show()
      }
      false
    }

    secondaryFontSelector.setOnPreferenceClickListener {
      secondaryFontPicker.launch("application/x-font-ttf")
      false
    }

    secondaryResetPreference.setOnPreferenceClickListener {
      DialogHelper.Builder(requireContext()).apply {
        setMessage(R.string.reset_font_delete_confirmation)
        setNegativeButton(android.R.string.cancel, null)
        setPositiveButton(R.string.reset_confirmation_positive) { _, _ ->
          FontManager.instance.saveSecondaryFont(null)
          updateFontSummaries()
        }
        show()
      }
      false
    }

    smartspaceFontSelector.setOnPreferenceClickListener {
      smartspaceFontPicker.launch("application/x-font-ttf")
      false
    }

    smartspaceResetPreference.setOnPreferenceClickListener {
      DialogHelper.Builder(requireContext()).apply {
        setMessage(R.string.reset_font_delete_confirmation)
        setNegativeButton(android.R.string.cancel, null)
        setPositiveButton(R.string.reset_confirmation_positive) { _, _ ->
          FontManager.instance.saveSmartspaceFont(null)
          updateFontSummaries()
        }
        show()
      }
      false
    }

    // Both instances behave the same. Their listener returns true, so the new value is still
    // persisted.
    textStylePreference.onPreferenceChangeListener = FontPreferenceResetListener.CLEAR_FONTS
    condensedTextPreference.onPreferenceChangeListener = FontPreferenceResetListener.CLEAR_FONTS_AND_RETURN
    updateFontSummaries()
  }

  /**
   * The three file checks start together on the IO dispatcher and are awaited on the main thread.
   * lifecycleScope cancels the work if the fragment is destroyed.
   */
  private fun updateFontSummaries() = lifecycleScope.launch(Dispatchers.Main) {
    val primaryFontResult = async(Dispatchers.IO) {
      val fontName = if (File(App.app.filesDir, "primary_font.ttf").exists())
        "custom_primary_font" else null

      // Example: if primary_font.ttf is missing, the result is null and the summary falls back to
      // theming_category_font_title. If the file exists but reading throws an IOException, the
      // summary shows the placeholder custom_primary_font.
      if (fontName == null) null else try {
        val font = File(App.app.filesDir, "primary_font.ttf")
        // Only IOException is caught here, so any other exception from FontNameReader propagates
        // out of the coroutine.
        FontNameReader.read(font.inputStream()).name
      } catch (e: IOException) {
        fontName
      }
    }

    val secondaryFontResult = async(Dispatchers.IO) {
      val fontName = if (File(App.app.filesDir, "secondary_font.ttf").exists())
        "custom_secondary_font" else null

      if (fontName == null) null else try {
        val font = File(App.app.filesDir, "secondary_font.ttf")
        FontNameReader.read(font.inputStream()).name
      } catch (e: IOException) {
        fontName
      }
    }

    val smartspaceFontResult = async(Dispatchers.IO) {
      val fontName = if (File(App.app.filesDir, "smartspace_font.ttf").exists())
        "custom_smartspace_font" else null

      if (fontName == null) null else try {
        val font = File(App.app.filesDir, "smartspace_font.ttf")
        FontNameReader.read(font.inputStream()).name
      } catch (e: IOException) {
        fontName
      }
    }

    // The awaits run in order, but the lookups already run concurrently, so the total wait is
    // about the time of the slowest one.
    primaryFontSelector.summary = primaryFontResult.await()
      ?: getString(R.string.theming_category_font_title)
    secondaryFontSelector.summary = secondaryFontResult.await()
      ?: getString(R.string.theming_category_font_title)
    smartspaceFontSelector.summary = smartspaceFontResult.await()
      ?: getString(R.string.theming_category_font_title)
  }

  /**
   * The private constructor limits use to the two shared companion instances.
   */
  private class FontPreferenceResetListener private constructor() : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
      // Five static fields are cleared, including the cached primary and secondary typefaces. No
      // cached smartspace field is touched.
      FontManager.primaryTypeface = null
      FontManager.secondaryTypeface = null
      FontManager.smartspaceTypeface = null
      FontManager.primaryCachedTypeface = null
      FontManager.secondaryCachedTypeface = null
      return true
    }
    companion object {
      @JvmField val CLEAR_FONTS = FontPreferenceResetListener()
      @JvmField val CLEAR_FONTS_AND_RETURN = FontPreferenceResetListener()
    } }
}
