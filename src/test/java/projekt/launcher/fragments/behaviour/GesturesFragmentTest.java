/*
 * Drives the gestures settings page over a freshly reset app: it chooses actions for double tap,
 * swipe up and the lock mode. It then checks what lands in shared preferences, what each row's
 * summary reads, and which activity the page starts. Every test opens settings over a running
 * launcher and taps the gesturesFragment row to reach the page.
 */
package projekt.launcher.fragments.behaviour;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static projekt.launcher.fragments.layout.PageNav.*;

import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import projekt.launcher.App;
import projekt.launcher.TestSupport;
import projekt.launcher.activities.SettingsActivity;

/** The gestures page. */
@RunWith(RobolectricTestRunner.class)
public class GesturesFragmentTest {
    @Before
    public void fresh() {
        TestSupport.fresh();
    }

    @Test
    public void customAppIsStoredUnderItsGesturesKey() {
        // Installs a launchable app so the app picker dialog has an entry.
        addApp("com.example.mail", "Mail");
        // A gesture chosen before is a stored key: unpaid, its row is a pro row.
        App.getSharedPrefs().edit().putString("pref_swipe_up_action", "all_apps").commit();
        SettingsActivity settings = openSettings();
        GesturesFragment page = (GesturesFragment) tap(settings, "gesturesFragment");
        ListPreference doubleTap = page.findPreference("pref_double_tap_action");

        choose(doubleTap, "custom_app");
        // The picker is built off the main thread, so the test polls until an AlertDialog is the
        // latest dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();

        // The action and the package go under the double-tap keys only; the swipe-up package stays
        // unset.
        assertEquals("custom_app", App.getSharedPrefs().getString("pref_double_tap_action", null));
        assertEquals("com.example.mail", App.getSharedPrefs().getString("pref_double_tap_package", null));
        assertEquals(null, App.getSharedPrefs().getString("pref_swipe_up_package", null));
        assertEquals("Open Mail", doubleTap.getSummary().toString());
        ListPreference swipeUp = page.findPreference("pref_swipe_up_action");
        // The change listener refuses this pro choice, so choose leaves the stored all_apps in
        // place.
        choose(swipeUp, "custom_app");
        assertEquals("all_apps", swipeUp.getValue());
    }

    @Test
    public void pageActionsShowTheirLabels() {
        SettingsActivity settings = openSettings();
        GesturesFragment page = (GesturesFragment) tap(settings, "gesturesFragment");
        ListPreference doubleTap = page.findPreference("pref_double_tap_action");

        choose(doubleTap, "edit_page");
        assertEquals("Edit pages", doubleTap.getSummary().toString());
        choose(doubleTap, "google_page");
        assertEquals("Google page", doubleTap.getSummary().toString());
    }

    @Test
    public void accessibilityLockModeAsksForTheService() {
        SettingsActivity settings = openSettings();
        GesturesFragment page = (GesturesFragment) tap(settings, "gesturesFragment");

        // Choosing this mode stores it and also sends the user to the system accessibility
        // settings.
        choose(page.findPreference("pref_lock_screen_mode"), "screen_lock_accessibility");

        assertEquals("screen_lock_accessibility", App.getSharedPrefs().getString("pref_lock_screen_mode", null));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
