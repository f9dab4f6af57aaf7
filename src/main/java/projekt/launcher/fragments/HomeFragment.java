/*
 * Settings home page: it inflates the home preference screen, then wires each page row to its
 * navigation action. PAGE_KEYS and PAGE_ACTIONS are parallel arrays matched by index, so both must
 * keep the same length and order. For example, index 0 links the iconographyFragment row to the
 * action for the iconography page.
 */
package projekt.launcher.fragments;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import com.android.launcher3.LauncherPreferenceFragment;

import projekt.launcher.R;

/**
 * The settings home: one row per settings page, grouped by category; a tap opens the page. The
 * backup row starts the backup screens through its intent.
 */
public final class HomeFragment extends LauncherPreferenceFragment {

    public static final String[] PAGE_KEYS = {
            "iconographyFragment", "colorFragment", "typographyFragment",
            "gridFragment", "interfaceFragment", "widgetFragment",
            "animationsFragment", "gesturesFragment",
            "integrationsFragment", "debuggingFragment"};

    public static final int[] PAGE_ACTIONS = {
            R.id.action_homeFragment_to_iconographyFragment, R.id.action_homeFragment_to_colorFragment,
            R.id.action_homeFragment_to_typographyFragment,
            R.id.action_homeFragment_to_gridFragment, R.id.action_homeFragment_to_interfaceFragment,
            R.id.action_homeFragment_to_widgetFragment,
            R.id.action_homeFragment_to_animationsFragment, R.id.action_homeFragment_to_gesturesFragment,
            R.id.action_homeFragment_to_integrationsFragment, R.id.action_homeFragment_to_debuggingFragment};

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.home_preferences);
        for (int i = 0; i < PAGE_KEYS.length; i++) {
            // Copied into a final local because the lambda cannot capture the changing loop index.
            final int action = PAGE_ACTIONS[i];
            // Every key must exist in R.xml.home_preferences; a missing key makes row null.
            Preference row = findPreference(PAGE_KEYS[i]);
            row.setOnPreferenceClickListener(preference -> {
                NavHostFragment.findNavController(this).navigate(action);
                // Returning true marks the click as handled, so the preference's own intent or
                // fragment is not started as well.
                return true;
            });
        }
    }
}
