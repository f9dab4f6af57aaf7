package projekt.launcher.fragments.advanced;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.CGd1B4BrK80PpGEmY4s5GlWtUrY14;
import com.android.launcher3.DialogHelper;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherPreferenceFragment;

import java.util.Objects;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * Settings screen for debugging actions: restarting the launcher, wiping all stored configuration,
 * clearing the icon cache and resetting the homescreen.
 */
public final class DebuggingFragment extends LauncherPreferenceFragment {

    public static final int defaultIndex = 0;

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        // The preference keys looked up below must exist in this XML, since each lookup result is
        // used without a null branch.
        addPreferencesFromResource(R.xml.debugging_preferences);

        {
            Preference preference = findPreference("restart_launcher");
            CGd1B4BrK80PpGEmY4s5GlWtUrY14.J8njcTWuJICZntppj(preference);
            // A single shared listener instance is enough because restarting keeps no
            // per-preference state.
            preference.lnm6nuArlGimtTRroYn = RestartLauncherListener.INSTANCE;
        }
        {
            Preference preference = findPreference("reset_configuration");
            CGd1B4BrK80PpGEmY4s5GlWtUrY14.J8njcTWuJICZntppj(preference);
            // Resetting configuration is destructive, so the click only opens a confirmation
            // dialog; nothing changes until the positive button is pressed.
            preference.lnm6nuArlGimtTRroYn = new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    DialogHelper.Builder builder =
                            new DialogHelper.Builder(DebuggingFragment.this.requireContext());
                    builder.setMessage(R.string.configuration_reset_confirmation);
                    builder.setPositiveButton(R.string.reset_confirmation_positive, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            SharedPreferences.Editor edit = App.companion.getStore().edit();
                            CGd1B4BrK80PpGEmY4s5GlWtUrY14.yPNanQxx0dHoKLfJhON(edit, "editor");
                            edit.clear();
                            // Written after clear() so the reset does not bring back the
                            // first-start flow.
                            edit.putBoolean("pref_first_start", false);
                            // commit() writes synchronously, so the cleared store is on disk
                            // before the launcher restarts below.
                            edit.commit();
                            DebuggingFragment fragment = DebuggingFragment.this;
                            int defaultIndex = DebuggingFragment.defaultIndex;
                            Objects.requireNonNull(fragment);
                            LauncherAppState appState = LauncherAppState.getInstanceOrNull();
                            // With no running app state there is no icon cache to clear, and the
                            // restart is skipped too, even though preferences were already wiped.
                            if (appState != null) {
                                appState.iconCache.clear();
                                ActivityInfoUtils.restartLauncher();
                            }
                        }
                    });
                    builder.setNegativeButton(android.R.string.cancel, NoOpClickListener.INSTANCE);
                    builder.show();
                    return true;
                }
            };
        }
        {
            Preference preference = findPreference("reset_icon_cache");
            CGd1B4BrK80PpGEmY4s5GlWtUrY14.J8njcTWuJICZntppj(preference);
            // Mode 0 clears the icon cache and restarts right away, with no confirmation.
            preference.lnm6nuArlGimtTRroYn = new ResetClickListener(0, this);
        }
        {
            Preference preference = findPreference("reset_homescreen");
            CGd1B4BrK80PpGEmY4s5GlWtUrY14.J8njcTWuJICZntppj(preference);
            // Mode 1 asks for confirmation before resetting the homescreen.
            preference.lnm6nuArlGimtTRroYn = new ResetClickListener(1, this);
        }
    }
}
