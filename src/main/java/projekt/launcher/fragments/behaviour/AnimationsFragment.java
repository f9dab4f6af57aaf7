/*
 * Preference screen inflated entirely from the animations XML resource; no click handlers are
 * attached in code.
 */
package projekt.launcher.fragments.behaviour;

import android.os.Bundle;

import com.android.launcher3.LauncherPreferenceFragment;

import projekt.launcher.R;

public final class AnimationsFragment extends LauncherPreferenceFragment {

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        addPreferencesFromResource(R.xml.animations_fragment);
    }
}
