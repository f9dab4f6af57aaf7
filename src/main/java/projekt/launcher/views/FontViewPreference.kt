package projekt.launcher.views

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import androidx.core.content.res.ResourcesCompat
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import projekt.launcher.App
import projekt.launcher.R

/**
 * Preference row that previews the primary, secondary and smartspace fonts using the current
 * settings.
 */
class FontViewPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : Preference(context, attrs, defStyle, defStyleRes) {

    /**
     * Set in onBindViewHolder; while it is null, updateView does nothing.
     */
    var holder: PreferenceViewHolder? = null

    /**
     * Only these keys change what the preview shows, so other settings changes are ignored.
     */
    val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "primary_font_id", "secondary_font_id", "smartspace_font_id", "pref_text_style", "pref_use_condensed_text" -> {
                updateView()
            }
        }
    }

    override fun onAttached() {
        super.onAttached()
        // The listener is registered when the preference is attached, so changes made elsewhere
        // refresh the preview.
        App.store.registerPreferenceListener(preferenceListener)
    }

    /**
     * Runs on the main thread because it sets typefaces on views; font files are read on that
     * thread too.
     */
    fun updateView() = GlobalScope.launch(Dispatchers.Main) {
        if (holder == null) return@launch
        // Slot 0 is the primary font, slot 1 the secondary font and slot 2 the smartspace font.
        val fonts = arrayOfNulls<Typeface>(3)
        // A font file saved in filesDir takes priority over the built-in Roboto family.
        if (File(App.app.filesDir, "primary_font.ttf").exists()) {
            fonts[0] = Typeface.createFromFile(
                File(App.app.filesDir, "primary_font.ttf")
            )
        } else {
            val textStyle = App.store.textStyle
            // BOLD_ITALIC sets both flags, which selects the bold italic resource.
            val isBold = textStyle == Typeface.BOLD ||
                textStyle == Typeface.BOLD_ITALIC
            val isItalic = textStyle == Typeface.ITALIC ||
                textStyle == Typeface.BOLD_ITALIC

            // The condensed setting chooses between the Roboto Condensed and regular Roboto
            // resources.
            val style = if (App.store.isCondensedTextEnabled)
                if (isBold && isItalic) R.font.roboto_condensed_bold_italic
                else if (isBold) R.font.roboto_condensed_bold
                else if (isItalic) R.font.roboto_condensed_italic
                else R.font.roboto_condensed
            else
                if (isBold && isItalic) R.font.roboto_bold_italic
                else if (isBold) R.font.roboto_bold
                else if (isItalic) R.font.roboto_italic
                else R.font.roboto

            fonts[0] = ResourcesCompat.getFont(App.app, style)
        }
        // The secondary font falls back the same way as the primary, using the same style and
        // condensed settings.
        if (File(App.app.filesDir, "secondary_font.ttf").exists()) {
            fonts[1] = Typeface.createFromFile(
                File(App.app.filesDir, "secondary_font.ttf")
            )
        } else {
            val textStyle = App.store.textStyle
            val isBold = textStyle == Typeface.BOLD ||
                textStyle == Typeface.BOLD_ITALIC
            val isItalic = textStyle == Typeface.ITALIC ||
                textStyle == Typeface.BOLD_ITALIC

            val style = if (App.store.isCondensedTextEnabled)
                if (isBold && isItalic) R.font.roboto_condensed_bold_italic
                else if (isBold) R.font.roboto_condensed_bold
                else if (isItalic) R.font.roboto_condensed_italic
                else R.font.roboto_condensed
            else
                if (isBold && isItalic) R.font.roboto_bold_italic
                else if (isBold) R.font.roboto_bold
                else if (isItalic) R.font.roboto_italic
                else R.font.roboto

            fonts[1] = ResourcesCompat.getFont(App.app, style)
        }
        if (File(App.app.filesDir, "smartspace_font.ttf").exists()) {
            fonts[2] = Typeface.createFromFile(
                File(App.app.filesDir, "smartspace_font.ttf")
            )
        } else {
            // The smartspace font ignores text style and condensed settings and falls back to a
            // single resource.
            fonts[2] = ResourcesCompat.getFont(App.app, R.font.prod_sans)
        }
        (holder!!.findViewById(R.id.text_primary) as TextView).typeface = fonts[0]
        (holder!!.findViewById(R.id.text_secondary) as TextView).typeface = fonts[1]
        (holder!!.findViewById(R.id.text_smartspace) as TextView).typeface = fonts[2]
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The holder is kept so preference-change callbacks can update these views later.
        this.holder = holder
        updateView()
    }
}
