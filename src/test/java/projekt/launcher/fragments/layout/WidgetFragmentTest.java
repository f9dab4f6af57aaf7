/*
 * Robolectric tests of the widgets settings page. Each test opens the settings activity, taps the
 * row keyed "widgetFragment" to reach WidgetFragment, and clicks preferences. It then checks both
 * the page's enabled states and what App's store or shared preferences hold afterwards.
 */
package projekt.launcher.fragments.layout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static projekt.launcher.fragments.layout.PageNav.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import projekt.launcher.App;
import projekt.launcher.TestSupport;
import projekt.launcher.activities.SettingsActivity;

/** The widgets page places the search bar and the smartspace; the smartspace rows are pro. */
@RunWith(RobolectricTestRunner.class)
public class WidgetFragmentTest {
    /**
     * Runs before each test, so neither test sees state the other left behind.
     */
    @Before
    public void fresh() {
        TestSupport.fresh();
    }

    @Test
    public void searchBarOnTheDesktopIsStoredAndTakesItFromTheDock() {
        SettingsActivity settings = openSettings();
        WidgetFragment page = (WidgetFragment) tap(settings, "widgetFragment");
        assertFalse(page.findPreference("pref_show_workspace_search_bar").isEnabled());

        // The order matters: the desktop row starts disabled (checked above), and an androidx
        // Preference ignores performClick while it is disabled. So the dock bar goes off first.
        page.findPreference("pref_show_dock_search_bar").performClick();
        page.findPreference("pref_show_workspace_search_bar").performClick();

        assertTrue(App.getStore().shouldShowWorkspaceSearchBar());
        assertFalse(App.getStore().shouldShowDockSearchBar());
        // One search bar: the dock's waits while the desktop has it.
        assertFalse(page.findPreference("pref_show_dock_search_bar").isEnabled());
        assertTrue(page.findPreference("google_qsb").isEnabled());
    }

    @Test
    public void smartspaceAsksForPlusWhileUnpaid() {
        SettingsActivity settings = openSettings();
        WidgetFragment page = (WidgetFragment) tap(settings, "widgetFragment");

        // getBoolean with a default of false also reads false when nothing is stored. The
        // assertion therefore holds only if the click left the value unset or false, while
        // Robolectric's ShadowDialog shows the latest dialog is open.
        page.findPreference("pref_smartspace").performClick();

        assertFalse(App.getSharedPrefs().getBoolean("pref_smartspace", false));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
