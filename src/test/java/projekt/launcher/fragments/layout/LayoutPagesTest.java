/*
 * Exercises the grid, interface and overview-menu settings pages end to end. Sliders and lists are
 * moved through the PageNav helpers, then the test reads back shared preferences, the launcher's
 * InvariantDeviceProfile or the stored overview item set. Each test starts from a reset state and
 * opens settings over a running launcher, so values written here reach the live launcher objects.
 */
package projekt.launcher.fragments.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static projekt.launcher.fragments.layout.PageNav.*;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.InvariantDeviceProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.TestSupport;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.views.SeekbarPreference;

/** The grid, interface and overview-menu pages. */
@RunWith(RobolectricTestRunner.class)
public class LayoutPagesTest {
    @Before
    public void fresh() {
        TestSupport.fresh();
    }

    @Test
    public void gridColumnsReachTheLaunchersProfile() {
        SettingsActivity settings = openSettings();
        GridFragment grid = (GridFragment) tap(settings, "gridFragment");
        RecyclerView list = grid.getListView();
        // Finds the dock preview's adapter position by key and lays the list out once, so the row
        // is bound before the sliders move.
        int preview = ((PreferenceGroupAdapter) list.getAdapter()).getPreferenceAdapterPosition("pref_grid_preview_dock");
        row(list, preview);

        // slide subtracts the bar's minimum itself, so 6 is the value stored, not a raw progress.
        slide(grid.findPreference("pref_desktop_columns"), 6);
        SeekbarPreference dock = grid.findPreference("pref_hotseat_columns");
        slide(dock, 4);

        assertEquals(6, App.getSharedPrefs().getInt("pref_desktop_columns", 0));
        // Column counts must reach the device profile, not just preferences: the desktop gets 6
        // and the hotseat 4.
        assertEquals(6, InvariantDeviceProfile.INSTANCE.get(RuntimeEnvironment.getApplication()).numColumns);
        assertEquals(4, InvariantDeviceProfile.INSTANCE.get(RuntimeEnvironment.getApplication()).hotseatColumns);
        // Scrolled away and back, the preview is bound again and keeps the new size.
        list.getAdapter().notifyItemChanged(preview);
        TextView shown = row(list, preview).findViewById(projekt.launcher.R.id.grid_preview);
        // The expected text comes from the page's own preview builder with arguments 1 and 4, so
        // this checks the rebinding rather than the text format.
        assertEquals(grid.getDockPreview().buildPreviewText(1, 4), shown.getText().toString());
    }

    @Test
    public void interfaceRows() {
        SharedPreferences prefs = App.getSharedPrefs();
        // No biometric hardware here: the app lock switch is not offered.
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment
                .getApplication().getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(false);
        SettingsActivity settings = openSettings();
        InterfaceFragment page = (InterfaceFragment) tap(settings, "interfaceFragment");

        assertFalse(page.findPreference("fingerprint_lock").isVisible());
        // Hiding the indicator must also hide its style row and store "hidden".
        choose(page.findPreference("page_indicator_mode"), "hidden");
        assertFalse(page.findPreference("page_indicator_style").isVisible());
        assertEquals("hidden", prefs.getString("page_indicator_mode", null));
        SwitchPreference english = page.findPreference("force_english_locale");
        // One click flips the switch and stores the new value straight away.
        english.performClick();
        assertTrue(prefs.getBoolean("force_english_locale", false));
    }

    @Test
    public void overviewMenuAddsAndRemovesActions() {
        SettingsActivity settings = openSettings();
        // tap only finds rows on the page now on screen, so the overview page is reached through
        // interface, then desktop.
        tap(settings, "interfaceFragment");
        tap(settings, "desktop_fragment");
        OverviewCustomizationFragment page = (OverviewCustomizationFragment) tap(settings, "pages_overview_customization");
        // A fresh store already holds five items, and the one added next is expected as
        // "lock_screen:5".
        assertEquals(5, App.getSharedPrefs().getStringSet("key_overview_items", null).size());

        page.getView().findViewById(projekt.launcher.R.id.create_button).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner spinner = find(dialog.getWindow().getDecorView());
        // The spinner position is looked up in availableActions, so the test does not depend on
        // the order of actions.
        int lock = java.util.Arrays.asList(page.availableActions).indexOf("lock_screen");
        // Calls the selection listener directly, as the spinner would when the user picks
        // lock_screen.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, lock, lock);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Set<String> stored = App.getSharedPrefs().getStringSet("key_overview_items", null);
        assertTrue(stored.contains("lock_screen:5"));

        ((OverviewCustomizationFragment.OverviewAdapter) page.recyclerView.getAdapter()).onItemSwipe(5);
        assertFalse(App.getSharedPrefs().getStringSet("key_overview_items", null).contains("lock_screen:5"));
    }

    /**
     * Depth-first search of a view tree for the first Spinner; returns null when there is none.
     */
    private static Spinner find(View view) {
        if (view instanceof Spinner) return (Spinner) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Spinner found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
