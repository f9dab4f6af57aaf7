/*
 * Stateless click listener, shared through a single instance, that opens the system voice input
 * settings.
 */
package projekt.launcher.fragments.layout.widgets;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.preference.Preference;

import com.android.launcher3.Pair2;
import com.android.launcher3.ViewVisibilityUtils;

import projekt.launcher.App;

public final class VoiceSearchSettingsClickListener
        implements Preference.OnPreferenceClickListener {
    public static final VoiceSearchSettingsClickListener INSTANCE =
            new VoiceSearchSettingsClickListener();
    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent("android.settings.VOICE_INPUT_SETTINGS");
        // Pair2 holds the fragment-args key and its value, and toBundle turns that pair into the
        // bundle passed under the show-fragment-args extra.
        intent.putExtra(":settings:show_fragment_args",
                ViewVisibilityUtils.toBundle(new Pair2<>(":settings:fragment_args_key", "default_assist")));
        intent.setFlags(268435456);
        // Started through the application object. If no activity handles the action, the exception
        // is swallowed and the click still counts as handled.
        try {
            App.Companion.getApp().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {}
        return true;
    }
}
