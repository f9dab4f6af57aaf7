/*
 * Builds the recents settings screen from XML and wires up the overview blur switch and its
 * strength slider. The switch is enabled only when WallpaperUtilsKt.isWallpaperSet returns false,
 * and onResume re-checks this each time the screen returns. The strength slider is kept in the
 * recent tasks category only while blur is both enabled and checked. The switch is also cleared
 * when storage permission is missing.
 */
package projekt.launcher.fragments.layout.pages;

import android.os.Bundle;

import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;

import com.android.launcher3.BasePreferenceFragment;
import com.android.launcher3.PreferenceChangeListener;
import com.android.launcher3.WallpaperUtilsKt;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.views.SeekbarPreference;

public class InterfaceRecentsFragment extends BasePreferenceFragment {
    public SwitchPreference blurPref;
    public PreferenceCategory recentTasksCategory;
    public SeekbarPreference blurStrengthPref;

    @Override
    public void onResume() {
        super.onResume();
        // Only the enabled state is refreshed here; the slider's presence is not re-evaluated.
        blurPref.setEnabled(!WallpaperUtilsKt.isWallpaperSet(requireContext()));
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.interface_recents_prefs);
        recentTasksCategory = findPreference("pc_recent_tasks");
        blurStrengthPref = findPreference("pref_enable_overview_blur_strength");

        // blur strength slider
        SeekbarPreference strengthPref = blurStrengthPref;
        // Defaults to 50 when nothing has been saved, and is copied into the slider before it is
        // shown.
        int strength = App.getSharedPrefs().getInt("pref_enable_overview_blur_strength", 50);

        strengthPref.currentValue = strength;

        // enable blur
        blurPref = findPreference("pref_enable_overview_blur");
        boolean enabled = !WallpaperUtilsKt.isWallpaperSet(requireContext());

        blurPref.setEnabled(enabled);

        // For example, with a wallpaper set the switch is disabled, so the slider is removed even
        // if the switch is checked.
        if (blurPref.isEnabled() && blurPref.isChecked()) {
            recentTasksCategory.addPreference(blurStrengthPref);
        } else {
            recentTasksCategory.removePreference(blurStrengthPref);
        }

        // This runs after the slider's visibility was chosen, so that choice used the stored
        // checked value.
        if (!WallpaperUtilsKt.hasStoragePermission()) {
            blurPref.setChecked(false);
        }

        // Set last, once the initial enabled, checked and slider state is in place.
        blurPref.setOnPreferenceChangeListener(new PreferenceChangeListener(this));
    }
}
