/*
 * Checks that a first start of the launcher opens the intro, that the intro plays to its end and
 * clears pref_first_start, and that the next resume of the launcher does not open it again.
 */
package projekt.launcher.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.TestSupport;

/** First-start intro: the launcher opens it until it has played once. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    @Test
    public void introPlaysOnceThenClearsTheFirstStartFlag() throws Exception {
        TestSupport.fresh();
        // Clearing all preferences removes pref_first_start, so the launcher reads its default and
        // treats this as a first start.
        App.getSharedPrefs().edit().clear().putBoolean("pref_show_dock_search_bar", false).commit();
        ActivityController<ProjektLauncher> home = Robolectric.buildActivity(ProjektLauncher.class).setup();
        // The launcher's first started activity must be the intro.
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), started.getComponent().getClassName());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, started).setup().get();
        assertEquals("Welcome to Launcher", intro.binding.title.getText().toString());
        // Up to 300 rounds of a real 10 ms sleep plus 100 ms of looper time, so the intro's timed
        // steps can run for up to 30 s of looper time while background threads also get real time.
        for (int i = 0; i < 300 && !intro.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, intro.binding.welcomeScreen.getVisibility());
        assertFalse(App.getSharedPrefs().getBoolean("pref_first_start", true));
        assertTrue(intro.isFinishing());

        // A second resume must not open the intro again, because the flag is now false.
        home.pause().resume();
        assertEquals(null, shadowOf(home.get()).getNextStartedActivity());
        // Tears the launcher down so no live activity is carried into later tests.
        home.pause().stop().destroy();
    }
}
