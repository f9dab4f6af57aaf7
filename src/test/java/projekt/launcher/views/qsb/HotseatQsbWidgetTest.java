/*
 * Checks the dock search bar. Its colour follows preference changes made while it is showing. A
 * tap broadcasts a text-search request to the Google app and then opens a web page. Its observer
 * on the assistant setting is removed once the activity is destroyed. Turning on the desktop bar
 * adds a second bar to the workspace while the dock keeps its own. start() builds and resumes the
 * launcher and then idles the main looper.
 */
package projekt.launcher.views.qsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.TestSupport;

/** The dock search bar takes its colour from the settings; a tap asks the Google app, then falls back to a web search. */
@RunWith(RobolectricTestRunner.class)
public class HotseatQsbWidgetTest {
    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    private ProjektLauncher start() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    @Test
    public void dockBarStylesAndSearches() {
        ProjektLauncher launcher = start();
        HotseatQsbWidget bar = launcher.hotseat.findViewById(R.id.search_container_workspace);
        // The colour is stored after the launcher is already running, so the bar must listen for
        // preference changes rather than read them once.
        App.getSharedPrefs().edit().putBoolean("pref_workspace_qsb_color_toggle", true)
                .putInt("pref_workspace_qsb_color", 0xFF112233).commit();
        assertEquals(0xFF112233, bar.color);

        bar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the most recent broadcast, the one sent after the tap.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals("com.google.nexuslauncher.FAST_TEXT_SEARCH", asked.getAction());
        assertEquals("com.google.android.googlequicksearchbox", asked.getPackage());
        // Nobody answers: no Search Lite either, so the browser opens Google.
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Uri.parse("https://google.com"), opened.getData());
    }

    @Test
    public void dockBarStopsWatchingTheAssistantWhenTheHomeScreenCloses() {
        ActivityController<ProjektLauncher> home = Robolectric.buildActivity(ProjektLauncher.class).setup();
        // URI of the Settings.Secure "assistant" entry that the dock bar observes.
        Uri assistant = Settings.Secure.getUriFor("assistant");
        ContentResolver resolver = home.get().getContentResolver();
        // Exactly one observer: a second registration would show up here as 2.
        assertEquals(1, shadowOf(resolver).getContentObservers(assistant).size());
        // Runs the full teardown; the observer must go, or the resolver would keep calling into a
        // destroyed activity.
        home.pause().stop().destroy();
        assertTrue(shadowOf(resolver).getContentObservers(assistant).isEmpty());
    }

    @Test
    public void desktopBarOnTheFirstPage() {
        // Set before the launcher starts, so its first page is built with the desktop bar.
        App.getSharedPrefs().edit().putBoolean("pref_show_workspace_search_bar", true).commit();
        ProjektLauncher launcher = start();
        assertTrue(launcher.workspace.findViewById(R.id.workspace_qsb) instanceof WorkspaceQsbWidget);
        // The dock bar still exists next to the desktop one.
        assertNotNull(launcher.hotseat.findViewById(R.id.search_container_workspace));
    }
}
