/*
 * Exercises the settings activity the way a user does: opening pages through their list rows,
 * going back, searching, and confirming dialogs. Each test first starts the launcher, because the
 * settings activity needs a running launcher. Helpers find the current page through the
 * NavHostFragment and lay out the RecyclerView by hand, so a row's holder exists and can be
 * clicked. Assertions read the NavController's current destination, the shared preferences, the
 * launcher databases and the process kill records.
 */
package projekt.launcher.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static projekt.launcher.fragments.layout.PageNav.current;
import static projekt.launcher.fragments.layout.PageNav.idle;

import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.LauncherAppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.TestSupport;
import projekt.launcher.fragments.SearchFragment;

/** The settings screen, its search, and the debugging, integrations and animations pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Application returned by TestSupport.fresh for this test.
     */
    private Application app;
    /**
     * The launcher's shared preferences, which the pages write and the assertions read.
     */
    private SharedPreferences prefs;

    @Before
    public void startLauncher() {
        app = TestSupport.fresh();
        prefs = App.getSharedPrefs();
        // The launcher has run before: the animation page's defaults are stored (the stand-in launcher
        // cannot take two recreates queued at once, see the report).
        prefs.edit().putBoolean("pref_animate_return_to_home", true).putString("pref_animation_speed", "default").commit();
        // Without a running launcher the settings activity finishes and starts the launcher, as
        // withoutLauncherTheLauncherOpensFirst shows, so every other test needs this launcher
        // first.
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        idle();
    }

    /**
     * Sets up the activity through create, start and resume, then calls idle() so callers see the
     * page the activity has settled on.
     */
    private SettingsActivity open(Intent intent) {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private SettingsActivity open() {
        return open(new Intent(app, SettingsActivity.class));
    }

    /**
     * The page host registered under R.id.nav_host_fragment; nav() gives its controller, whose
     * current destination id the tests compare.
     */
    private static NavHostFragment host(SettingsActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static NavController nav(SettingsActivity activity) {
        return host(activity).getNavController();
    }

    /** Taps the row of a preference in the page's list, as the user does. */
    private static void tapRow(SettingsActivity activity, String key) {
        // The cast assumes the current page is a preference list; on any other page it throws.
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) current(activity);
        RecyclerView list = page.getListView();
        // If the key is not on this page there is no holder at the position, and the click below
        // throws.
        int position = ((PreferenceGroupAdapter) list.getAdapter()).getPreferenceAdapterPosition(key);
        // With no window, the list is measured and laid out by hand; the 10000 px height lets the
        // row at position be bound, so findViewHolderForAdapterPosition can return it.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Assumes the latest dialog is an AppCompat AlertDialog and presses its positive button.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void homePageLeadsToEachPageAndBack() {
        SettingsActivity activity = open();
        assertEquals(R.id.homeFragment, nav(activity).getCurrentDestination().getId());
        // The title lives in the action bar's custom view and must change as pages change.
        TextView title = activity.getSupportActionBar().getCustomView().findViewById(R.id.title);
        assertEquals(app.getString(R.string.settings_title), title.getText().toString());

        tapRow(activity, "debuggingFragment");
        assertEquals(R.id.debuggingFragment, nav(activity).getCurrentDestination().getId());
        assertEquals(app.getString(R.string.home_category_advanced_subcategory_debugging), title.getText().toString());

        // The custom view's back button must return to the home page.
        activity.getSupportActionBar().getCustomView().findViewById(R.id.back).performClick();
        idle();
        assertEquals(R.id.homeFragment, nav(activity).getCurrentDestination().getId());

        // This row opens a separate activity instead of a nav destination, so the check reads the
        // started intent.
        tapRow(activity, "backup_reset");
        assertEquals("projekt.launcher.activities.backupreset.BackupResetActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void widgetSettingsEntryOpensTheWidgetsPage() {
        // This extra skips the home page and opens the widgets page directly.
        SettingsActivity activity = open(new Intent(app, SettingsActivity.class).putExtra("launch_widgets_fragment", true));
        assertEquals(R.id.widgetFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void withoutLauncherTheLauncherOpensFirst() {
        // Clearing the launcher reference makes the activity finish and start ProjektLauncher
        // instead of showing settings.
        LauncherAppState.getInstanceNoCreate().launcher = null;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(ProjektLauncher.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFindsPreferencesOfEveryVisit() {
        // Two full visits, each destroyed at its end, check that search still finds preferences in
        // a newly created activity and not only the first time.
        for (int visit = 0; visit < 2; visit++) {
            ActivityController<SettingsActivity> screen =
                    Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup();
            idle();
            SettingsActivity activity = screen.get();
            activity.getSupportActionBar().getCustomView().findViewById(R.id.search).performClick();
            idle();
            assertEquals(R.id.searchFragment, nav(activity).getCurrentDestination().getId());
            SearchFragment search = (SearchFragment) current(activity);

            // Upper-case "RESTART" still matches, so matching ignores case; items maps each found
            // preference to the id of the page that holds it.
            search.onQueryTextChange("RESTART");
            assertEquals(1, search.adapter.items.size());
            Preference found = search.adapter.items.keySet().iterator().next();
            assertEquals("restart_launcher", found.getKey());
            assertEquals(Integer.valueOf(R.id.debuggingFragment), search.adapter.items.get(found));

            // No match empties the map and shows the not-found view.
            search.onQueryTextChange("no such setting");
            assertEquals(0, search.adapter.items.size());
            assertEquals(View.VISIBLE, search.notFoundContainer.getVisibility());

            search.onQueryTextChange("restart");
            search.recyclerView.measure(0, 0);
            // The results list is laid out by hand, so the holder at position 0 exists; tapping it
            // must open the page that holds the preference.
            search.recyclerView.layout(0, 0, 1080, 2000);
            search.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            idle();
            assertEquals(R.id.debuggingFragment, nav(activity).getCurrentDestination().getId());
            // The activity is destroyed before the next visit builds a new one.
            screen.pause().stop().destroy();
            idle();
        }
    }

    @Test
    public void debuggingResetsWhatItNames() {
        SettingsActivity activity = open();
        tapRow(activity, "debuggingFragment");
        LauncherAppState state = LauncherAppState.getInstanceNoCreate();

        // The icons row needs only componentName and profileId, enough for the table to count one
        // entry.
        ContentValues icon = new ContentValues();
        icon.put("componentName", "a/.B");
        icon.put("profileId", 0);
        state.iconCache.iconDb.openHelper.getWritableDatabase().insert("icons", null, icon);
        // Resetting the icon cache empties the table and kills the process; ShadowProcess only
        // records the kill, so the test keeps running.
        tapRow(activity, "reset_icon_cache");
        assertEquals(0, DatabaseUtils.queryNumEntries(state.iconCache.iconDb.openHelper.getReadableDatabase(), "icons"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ContentValues item = new ContentValues();
        item.put("title", "x");
        state.launcherProvider.openHelper.getWritableDatabase().insert("favorites", null, item);
        // Resetting the home screen waits for the confirmation dialog before the favorites table
        // is emptied.
        tapRow(activity, "reset_homescreen");
        confirm();
        assertEquals(0, DatabaseUtils.queryNumEntries(state.launcherProvider.openHelper.getReadableDatabase(), "favorites"));

        prefs.edit().putString("pref_minus_one_theme", "dark").commit();
        tapRow(activity, "reset_configuration");
        confirm();
        // Resetting the configuration removes stored keys but leaves pref_first_start false, so
        // the intro does not come back.
        assertFalse(prefs.contains("pref_minus_one_theme"));
        assertFalse(prefs.getBoolean("pref_first_start", true));

        // Clears the kill recorded by the icon-cache reset, so the next check sees only the
        // restart's kill.
        ShadowProcess.clearKilledProcesses();
        tapRow(activity, "restart_launcher");
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Restarting sets reset_after_restart before the process is killed.
        assertTrue(prefs.getBoolean("reset_after_restart", false));
    }

    @Test
    public void sesameFirstRunOffersSesameSearch() {
        // Registers the Sesame package, so the package manager reports it as installed.
        PackageInfo sesame = new PackageInfo();
        sesame.packageName = "ninja.sesame.app.edge";
        shadowOf(app.getPackageManager()).installPackage(sesame);
        // Sesame's config action with first_run opens the integrations page and a dialog that
        // offers Sesame search.
        SettingsActivity activity = open(new Intent("ninja.sesame.app.action.CONFIG_INTEGRATION")
                .setClass(app, SettingsActivity.class).putExtra("first_run", true));
        assertEquals(R.id.integrationsFragment, nav(activity).getCurrentDestination().getId());

        // Accepting the dialog stores sesame_search as the home swipe-down action and enables the
        // Sesame search switch.
        confirm();
        assertEquals("sesame_search", prefs.getString("pref_home_down_action", ""));
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) current(activity);
        assertTrue(page.findPreference("pref_enable_sesame_search").isEnabled());
    }

    @Test
    public void minusOneNeedsTheCompanion() {
        // No companion package is installed in this test.
        SettingsActivity activity = open();
        tapRow(activity, "integrationsFragment");
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) current(activity);
        SwitchPreference minusOne = page.findPreference("pref_enable_minus_one");
        assertFalse(minusOne.isChecked());
        assertFalse(page.findPreference("pref_enable_sesame_search").isEnabled());

        // Turning the switch on without the companion shows a dialog, and the stored preference
        // stays false.
        tapRow(activity, "pref_enable_minus_one");
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(prefs.getBoolean("pref_enable_minus_one", true));
    }

    @Test
    public void animationsSwitchIsStoredUnderTheLauncherKey() {
        SettingsActivity activity = open();
        tapRow(activity, "animationsFragment");
        assertEquals(R.id.animationsFragment, nav(activity).getCurrentDestination().getId());
        // setUp stored true under this key, so one tap must store false under the same key.
        tapRow(activity, "pref_animate_return_to_home");
        assertFalse(prefs.getBoolean("pref_animate_return_to_home", true));
    }
}
