/*
 * Click listener whose action is chosen by a fixed index. Indices 0 to 4 sit on the five placement
 * switches and re-run the fragment's enable rules, so other switches follow each toggle. Indices 5
 * and 6 open the search bar and smartspace detail screens through the navigation controller.
 */
package projekt.launcher.fragments.layout;

import androidx.preference.Preference;

import androidx.navigation.fragment.NavHostFragment;

import projekt.launcher.R;

public final class WidgetFragment$PreferenceChangeHandler implements Preference.OnPreferenceClickListener {
    public final int index;
    public final Object fragment;

    public WidgetFragment$PreferenceChangeHandler(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        switch (this.index) {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
            case 4: {
                ((WidgetFragment)this.fragment).updatePreferenceStates();
                return true;
            }
            case 5: {
                NavHostFragment.findNavController((WidgetFragment) this.fragment).navigate(R.id.action_widgetFragment_to_qsb, null);
                // Returning false reports the click as not consumed, so the preference's default
                // click handling still runs after navigation.
                return false;
            }
            case 6: {
                NavHostFragment.findNavController((WidgetFragment) this.fragment).navigate(R.id.action_widgetFragment_to_smartspace, null);
                return false;
            }
            default: {
                // Any other index throws a NullPointerException.
                throw null;
            }
        }
    }
}
