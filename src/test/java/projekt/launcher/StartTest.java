/*
 * Starts the launcher under Robolectric and checks what the first screen shows. Each test begins
 * from TestSupport.fresh, builds ProjektLauncher through setup, then idles the main looper so
 * posted work has run before views and preferences are checked. Two tests commit shared
 * preferences before the activity is built, so the start sees those values.
 */
package projekt.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Process start, then the HOME intent opens the launcher with its workspace, dock and drawer. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    @Test
    public void homeIntentOpensTheLauncher() {
        // The application Robolectric created must be the app's own App class, not a plain
        // Application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // The HOME intent must resolve to ProjektLauncher, the activity the device opens on the
        // home key.
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(home, 0);
        assertEquals(ProjektLauncher.class.getName(), resolved.activityInfo.name);

        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class, home).setup().get();
        // Runs work the start posted to the main thread, so views added later are present before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(launcher.hasBeenResumed());
        assertNotNull(launcher.findViewById(R.id.workspace));
        assertNotNull(launcher.findViewById(R.id.apps_view));
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.hotseat).getVisibility());
        // The dock search bar is on by default.
        assertNotNull(launcher.findViewById(R.id.search_container_workspace));
    }

    @Test
    public void dockFollowsItsSwitch() {
        // Written with commit, not apply, so both values are on disk before the activity is built
        // and reads them.
        App.getSharedPrefs().edit().putBoolean("pages_enable_dock", false).putBoolean("pref_show_dock_search_bar", false).commit();
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, launcher.findViewById(R.id.hotseat).getVisibility());
        // The search container is checked for null, not for GONE: with the switch off it must not
        // be in the view tree at all.
        assertEquals(null, launcher.findViewById(R.id.search_container_workspace));
    }

    @Test
    public void unsupportedStatusBarColourIsDroppedAtStart() {
        // "status_bar_blue" is a value the launcher is expected to refuse; after the start the key
        // must be removed, not rewritten.
        App.getSharedPrefs().edit().putString("status_bar_icon_color", "status_bar_blue").commit();
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(launcher.hasBeenResumed());
        // The key is gone entirely, so the launcher falls back to its default.
        assertFalse(App.getSharedPrefs().contains("status_bar_icon_color"));
    }
}
