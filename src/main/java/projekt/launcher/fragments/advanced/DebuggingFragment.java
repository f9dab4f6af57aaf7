/*
 * Builds the debugging preference screen from its XML resource and wires four rows to click
 * handlers. Restart uses the shared RestartLauncherListener. Reset configuration opens a
 * confirmation dialog that wipes the app's shared preferences. Icon cache and homescreen resets go
 * through ResetClickListener in modes 0 and 1. Both the configuration reset and the mode 0 reset
 * act only when LauncherAppState.getInstanceNoCreate returns an existing state, and then clear its
 * icon cache and call killLauncherProcess.
 */
package projekt.launcher.fragments.advanced;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherPreferenceFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.App;
import projekt.launcher.R;

public final class DebuggingFragment extends LauncherPreferenceFragment {

    public static final int defaultIndex = 0;

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        // The XML must be inflated first, or every findPreference below returns null.
        addPreferencesFromResource(R.xml.debugging_preferences);

        {
            Preference preference = findPreference("restart_launcher");
            // checkNotNull throws a NullPointerException if the XML has no row with this key, so a
            // key mismatch fails when the screen opens rather than leaving a dead row.
            Intrinsics.checkNotNull(preference);
            preference.setOnPreferenceClickListener(RestartLauncherListener.INSTANCE);
        }
        {
            Preference preference = findPreference("reset_configuration");
            Intrinsics.checkNotNull(preference);
            // Returning true from this handler marks the click as consumed.
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(DebuggingFragment.this.requireContext());
                    builder.setMessage(R.string.configuration_reset_confirmation);
                    builder.setPositiveButton(R.string.reset_confirmation_positive, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            SharedPreferences.Editor edit = App.getSharedPrefs().edit();
                            Intrinsics.checkNotNullExpressionValue(edit, "editor");
                            // On commit the Editor applies clear before any puts, whatever the
                            // call order, so pref_first_start survives as false while every other
                            // key is removed.
                            edit.clear();
                            edit.putBoolean("pref_first_start", false);
                            // commit writes synchronously, so the cleared preferences are stored
                            // before killLauncherProcess runs below.
                            edit.commit();
                            DebuggingFragment fragment = DebuggingFragment.this;
                            int defaultIndex = DebuggingFragment.defaultIndex;
                            Objects.requireNonNull(fragment);
                            // If no launcher state exists yet, the preferences are still cleared,
                            // but the icon cache and process are left untouched.
                            LauncherAppState appState = LauncherAppState.getInstanceNoCreate();
                            if (appState != null) {
                                appState.iconCache.clear();
                                ActivityInfoUtils.killLauncherProcess();
                            }
                        }
                    });
                    builder.setNegativeButton(android.R.string.cancel, NoOpClickListener.INSTANCE);
                    builder.show();
                    return true;
                }
            });
        }
        {
            Preference preference = findPreference("reset_icon_cache");
            Intrinsics.checkNotNull(preference);
            // The fragment is passed so the listener can cast it back and get a context for its
            // dialog.
            preference.setOnPreferenceClickListener(new ResetClickListener(0, this));
        }
        {
            Preference preference = findPreference("reset_homescreen");
            Intrinsics.checkNotNull(preference);
            preference.setOnPreferenceClickListener(new ResetClickListener(1, this));
        }
    }
}
