/*
 * Checks that AppLaunchActivity finishes during setup and then starts the app named in a search
 * hit, starts a web search for a plain query, or shows a not-found toast. Each test starts from a
 * reset app state.
 */
package projekt.launcher.activities.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import projekt.launcher.R;
import projekt.launcher.TestSupport;

/** A search hit's Uri launches that app; a plain query becomes a web search; a bad hit shows a toast. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchActivityTest {
    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    /**
     * Builds and fully sets up the activity with the intent, asserts it finished itself, and
     * returns the activity it started, or null if it started none.
     */
    private static Intent run(Intent intent) {
        AppLaunchActivity activity = Robolectric.buildActivity(AppLaunchActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void hitLaunchesTheApp() {
        ComponentName app = new ComponentName("com.example.calc", "com.example.calc.Main");
        // The flattened component is encoded as one path segment. The predictionRank parameter
        // rides along and must not stop the component from being read.
        Uri hit = Uri.parse("content://projekt.launcher.appssearch/" + Uri.encode(app.flattenToString()) + "?predictionRank=2");
        assertEquals(app, run(new Intent(Intent.ACTION_VIEW, hit)).getComponent());

        Intent search = run(new Intent().putExtra(SearchManager.QUERY, "weather"));
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("weather", search.getStringExtra(SearchManager.QUERY));
    }

    @Test
    public void badHitShowsNotFound() {
        // The only result checked here is the toast; whether any activity started is not checked.
        run(new Intent(Intent.ACTION_VIEW, Uri.parse("content://projekt.launcher.appssearch/nothing")));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.activity_not_found), ShadowToast.getTextOfLatestToast());
    }
}
