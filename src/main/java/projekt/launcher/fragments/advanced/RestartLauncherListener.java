/*
 * Stateless listener shared as one instance; a click calls killLauncherProcess at once, with no
 * confirmation dialog.
 */
package projekt.launcher.fragments.advanced;

import androidx.preference.Preference;

import com.android.launcher3.ActivityInfoUtils;

public final class RestartLauncherListener implements Preference.OnPreferenceClickListener {

    public static final RestartLauncherListener INSTANCE = new RestartLauncherListener();

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ActivityInfoUtils.killLauncherProcess();
        return true;
    }
}
