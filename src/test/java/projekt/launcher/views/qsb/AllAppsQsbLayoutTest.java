/*
 * Installs three apps, opens the drawer's search bar and types into the local search box, checking
 * the number of items the app list adapter holds after each query. A predicted-apps row is
 * attached to the drawer by hand before searching, so the test can check that a query hides it and
 * clearing the text shows it again. The search key must launch the first match, and the mic must
 * start the assistant.
 */
package projekt.launcher.views.qsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.android.launcher3.IconTestApps;
import com.google.android.apps.nexuslauncher.allapps.PredictionRowView;
import com.google.android.apps.nexuslauncher.allapps.PredictionsFloatingHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.TestSupport;

/** The drawer's search bar opens the local app search; typing filters the apps and hides the predicted row until cleared, the search key launches the first; the mic asks the assistant. */
@RunWith(RobolectricTestRunner.class)
public class AllAppsQsbLayoutTest {
    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    @Test
    public void localSearchFiltersAndLaunches() {
        IconTestApps.installApp("com.example.calc", "Calculator");
        IconTestApps.installApp("com.example.cam", "Camera");
        // Labels chosen so queries split them: "no" matches only "Pocket Notes", "ca" matches
        // "Calculator" and "Camera".
        IconTestApps.installApp("com.example.notes", "Pocket Notes");
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AllAppsQsbLayout bar = launcher.appsView.findViewById(R.id.search_container_all_apps);
        // The list holds exactly the three installed apps before any search.
        assertEquals(3, launcher.appsView.getRecyclerView().getAdapter().getItemCount());
        // The predicted-apps row the host's drawer holds above its app list.
        PredictionsFloatingHeader header = new PredictionsFloatingHeader(launcher, null);
        // The row is set before the bar is clicked, so the search can hide it.
        header.view = new PredictionRowView(launcher, null);
        launcher.appsView.predictionsHeader = header;

        bar.performClick();
        FallbackAppsSearchView box = bar.fallbackSearchView;
        assertNotNull(box);
        // Only "Pocket Notes" contains "no", so one item is left and the row is hidden.
        box.setText("no");
        assertEquals(1, launcher.appsView.getRecyclerView().getAdapter().getItemCount());
        assertEquals("no", launcher.appsView.lastSearchQuery);
        assertEquals(View.GONE, header.view.getVisibility());
        box.setText("ca");
        // "Calculator" and "Camera" contain "ca"; "Pocket Notes" does not.
        assertEquals(2, launcher.appsView.getRecyclerView().getAdapter().getItemCount());

        // The search key launches the first result, Calculator, ahead of Camera.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.calc", "com.example.calc.Main"), started.getComponent());

        box.setText("");
        // Clearing the text brings back all three apps and the predicted row.
        assertEquals(3, launcher.appsView.getRecyclerView().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, header.view.getVisibility());

        bar.micView.performClick();
        // The assistant is started through the application, so the started intent is read from the
        // application's shadow, not the launcher's.
        assertEquals(Intent.ACTION_ASSIST, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
