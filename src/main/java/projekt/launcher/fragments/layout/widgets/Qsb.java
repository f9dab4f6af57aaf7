/*
 * Builds the search-bar widget settings screen from an XML resource and wires up its preferences.
 * The two icon-style switches are kept mutually exclusive, first by aligning their stored states
 * and then by click listeners that set each switch from the other. The assistant entry opens the
 * system voice input settings, and the new-style entry's state depends on comparing two values
 * from the launcher utilities.
 */
package projekt.launcher.fragments.layout.widgets;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.ConstantsHolder2;
import kotlin.jvm.internal.Intrinsics;
import com.android.launcher3.PreferenceFragmentBase;

import java.util.Objects;

import projekt.launcher.R;

public final class Qsb extends PreferenceFragmentBase {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.widget_qsb_preferences);

        Preference accentedPreference = findPreference("pref_show_search_bar_colored_g");
        // Throws if either key is missing from the XML; the casts below then throw
        // ClassCastException unless each preference is a SwitchPreference.
        Intrinsics.checkNotNull(accentedPreference);
        Intrinsics.checkNotNullExpressionValue(accentedPreference,
                "findPreference<SwitchPre\u2026SHOW_QSB_ICON_ACCENTED)!!");
        SwitchPreference accentedIcon = (SwitchPreference) accentedPreference;
        Preference originalPreference = findPreference("pref_show_search_bar_original_g");
        Intrinsics.checkNotNull(originalPreference);
        Intrinsics.checkNotNullExpressionValue(originalPreference,
                "findPreference<SwitchPre\u2026SHOW_QSB_ICON_ORIGINAL)!!");
        SwitchPreference originalIcon = (SwitchPreference) originalPreference;

        // Forces exactly one switch on, and the original switch wins. If both were checked,
        // accented becomes false and original stays true; if both were off, accented becomes true
        // and original stays false.
        accentedIcon.setChecked(!originalIcon.isChecked());
        originalIcon.setChecked(!accentedIcon.isChecked());

        accentedIcon.setOnPreferenceClickListener(new SwitchToggleClickListener(0, originalIcon,
                accentedIcon));
        originalIcon.setOnPreferenceClickListener(new SwitchToggleClickListener(1, accentedIcon,
                originalIcon));

        Preference systemAssistant = findPreference("system_assistant_setting");
        Intrinsics.checkNotNull(systemAssistant);
        systemAssistant.setOnPreferenceClickListener(VoiceSearchSettingsClickListener.INSTANCE);

        FragmentActivity context = getActivity();
        Preference newQsbStyle = findPreference("qsb_new_style");
        int appFieldValue = ActivityInfoUtils.getAppFieldValue();
        Objects.requireNonNull(ConstantsHolder2.INSTANCE);
        // parseInt throws NumberFormatException if the constant is not a decimal integer.
        int expectedValue = Integer.parseInt(ConstantsHolder2.NAME);
        ActivityInfoUtils.updatePreferenceState(context, newQsbStyle, appFieldValue == expectedValue);
    }

}
