/*
 * Drives the settings activity under Robolectric through the widget pages and checks what each tap
 * stores or starts. Every test starts from TestSupport.fresh() and opens settings. It then walks
 * down one page at a time with tap, which returns the fragment it lands on, and calls idle()
 * before reading the store. One test covers the search-bar G style and the assistant link, the
 * other the smartspace entry that stays behind the pro check.
 */
package projekt.launcher.fragments.layout.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static projekt.launcher.fragments.layout.PageNav.*;

import android.content.Intent;

import androidx.preference.SwitchPreference;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import projekt.launcher.App;
import projekt.launcher.TestSupport;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.WidgetFragment;
import projekt.launcher.views.qsb.HotseatQsbWidget;

/** The search-bar widget page and the smartspace page (unpaid: behind the pro check). */
@RunWith(RobolectricTestRunner.class)
public class WidgetPagesTest {
    /**
     * Runs before every test, so each test begins from the state TestSupport.fresh() sets up.
     */
    @Before
    public void fresh() {
        TestSupport.fresh();
    }

    @Test
    public void searchBarKeepsOneGStyleAndLinksTheAssistantSettings() {
        SettingsActivity settings = openSettings();
        tap(settings, "widgetFragment");
        // The search-bar page is only reachable from the widget page, so widgetFragment has to be
        // tapped first.
        Qsb page = (Qsb) tap(settings, "google_qsb");
        // On a fresh store the coloured G switch starts checked.
        assertTrue(((SwitchPreference) page.findPreference("pref_show_search_bar_colored_g")).isChecked());

        // Choosing the original G also turns the coloured G off, as the two store reads below
        // show.
        page.findPreference("pref_show_search_bar_original_g").performClick();
        idle();

        assertFalse(App.getStore().shouldShowSearchBarColoredG());
        assertTrue(App.getStore().shouldShowOriginalGSearchBar());
        // The page's preview container now holds a HotseatQsbWidget as its first child.
        assertTrue(page.widgetContainer.getChildAt(0) instanceof HotseatQsbWidget);

        page.findPreference("system_assistant_setting").performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.VOICE_INPUT_SETTINGS", started.getAction());
        // The key sits inside the :settings:show_fragment_args bundle, not as a top-level extra of
        // the intent.
        assertEquals("default_assist", started.getBundleExtra(":settings:show_fragment_args")
                .getString(":settings:fragment_args_key"));
    }

    @Test
    public void smartspacePageStaysBehindTheProCheck() {
        // Written before settings opens, so the pages are created with smartspace already switched
        // on.
        App.getSharedPrefs().edit().putBoolean("pref_smartspace", true).commit();
        SettingsActivity settings = openSettings();
        WidgetFragment widgets = (WidgetFragment) tap(settings, "widgetFragment");
        // The row stays enabled, so it is the click on it, not a disabled row, that keeps the page
        // closed.
        assertTrue(widgets.findPreference("google_smartspace").isEnabled());

        // No navigation happens: tap still returns the WidgetFragment, and a dialog is shown
        // instead.
        assertTrue(tap(settings, "google_smartspace") instanceof WidgetFragment);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
