/*
 * Covers the pages under the interface settings page: locked and hidden apps, the desktop dimmer,
 * the dock switch, drawer predictions, drawer folders and tabs, and the recents page. Each test
 * resets the app, opens settings over the launcher and walks to the page with tap. Pages behind a
 * licence or a fingerprint prompt are entered by moving the NavController along the action a
 * successful tap takes. Results are read from shared preferences, the launcher model,
 * ActivityInfoUtils' folder and tab lists, or whether rows are enabled, visible or present.
 */
package projekt.launcher.fragments.layout.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static projekt.launcher.fragments.layout.PageNav.*;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.SwitchPreference;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.LauncherAppState;
import com.android.quickstep.TouchInteractionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.TestSupport;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.providers.DrawerFolderInfo;
import projekt.launcher.views.SeekbarPreference;

/** The pages under the interface page. */
@RunWith(RobolectricTestRunner.class)
public class InterfacePagesTest {
    /**
     * The context returned by the reset, used to reach the launcher model.
     */
    private Context context;
    /**
     * The app's shared preferences, taken again after each reset.
     */
    private SharedPreferences prefs;

    @Before
    public void fresh() {
        context = TestSupport.fresh();
        prefs = App.getSharedPrefs();
    }

    @Test
    public void lockedAppsAreStored() {
        ComponentName mail = addApp("com.example.mail", "Mail").getComponentName();
        SettingsActivity settings = openSettings();
        tap(settings, "interfaceFragment");
        // What a successful fingerprint prompt runs (there is no biometric hardware here).
        NavHostFragment.findNavController(current(settings)).navigate(R.id.action_interfaceFragment_to_biometricsFragment);
        idle();
        BiometricsFragment page = (BiometricsFragment) current(settings);
        // The app list is filled off the main thread; the page's recyclerView field is set only
        // after that work finishes.
        await(() -> page.recyclerView != null);

        row(page.recyclerView, 0).performClick();

        // Locked apps are stored as flattened component names.
        assertTrue(prefs.getStringSet("locked_apps", null).contains(mail.flattenToString()));
    }

    @Test
    public void hiddenAppLeavesTheDrawer() {
        ComponentName mail = addApp("com.example.mail", "Mail").getComponentName();
        SettingsActivity settings = openSettings();
        tap(settings, "interfaceFragment");
        HiddenAppsFragment page = (HiddenAppsFragment) tap(settings, "hidden_apps_fragment");
        await(() -> page.mRecyclerView != null);

        row(page.mRecyclerView, 0).performClick();

        assertTrue(prefs.getStringSet("all_apps_hide", null).contains(mail.flattenToString()));
        // Hiding must also drop the app from the launcher model's app list, not just add it to the
        // stored set.
        for (android.content.pm.LauncherActivityInfo app : LauncherAppState.getInstance(context).model.apps) {
            assertFalse(mail.equals(app.getComponentName()));
        }
    }

    @Test
    public void dimmerStrengthIsStoredAsTheFloatTheLauncherReads() {
        prefs.edit().putBoolean("wallpaper_dimmer_toggle", true).commit();
        SettingsActivity settings = openSettings();
        tap(settings, "interfaceFragment");
        InterfaceDesktopFragment page = (InterfaceDesktopFragment) tap(settings, "desktop_fragment");
        SeekbarPreference strength = page.findPreference("wallpaper_dimmer_strength");
        // The page shows the stored float as a percentage; a slider at 70 must store 0.3, as the
        // next assert checks.
        assertEquals(80, strength.currentValue);

        slide(strength, 70);

        assertEquals(0.3f, prefs.getFloat("wallpaper_dimmer_strength", 0f), 0.001f);
        // The dimmer switch is a pro row: unpaid, a tap opens the "get plus" dialog.
        page.findPreference("wallpaper_dimmer_toggle").performClick();
        // The switch was on before the tap and is still on, so the refused tap changed nothing.
        assertTrue(prefs.getBoolean("wallpaper_dimmer_toggle", false));
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void dockSwitchTurnsTheDockOff() {
        SettingsActivity settings = openSettings();
        tap(settings, "interfaceFragment");
        InterfaceDockFragment page = (InterfaceDockFragment) tap(settings, "dock_fragment");

        page.findPreference("pages_enable_dock").performClick();

        assertFalse(App.getStore().isDockEnabled());
        // The shadow row depends on the dock and is disabled once the dock is off.
        assertFalse(page.findPreference("pages_enable_dock_shadow").isEnabled());
    }

    @Test
    public void drawerDividerFollowsPredictionsAndProRowsAreGated() {
        prefs.edit().putBoolean("pref_show_predictions", true).commit();
        SettingsActivity settings = openSettings();
        tap(settings, "interfaceFragment");
        InterfaceDrawerFragment page = (InterfaceDrawerFragment) tap(settings, "drawer_fragment");
        // With predictions on, the divider row must exist on the page.
        assertNotNull(page.findPreference("app_search_prediction_divider"));

        // Unpaid, the predictions switch and the folders and tabs rows open the "get plus" dialog.
        page.findPreference("pref_show_predictions").performClick();
        assertTrue(prefs.getBoolean("pref_show_predictions", false));
        // tap returns the same drawer page, so the pro folders row did not navigate.
        assertTrue(tap(settings, "pages_drawer_folders") instanceof InterfaceDrawerFragment);
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void drawerFolderGetsThePickedApps() {
        ComponentName mail = addApp("com.example.mail", "Mail").getComponentName();
        SettingsActivity settings = openSettings();
        tap(settings, "interfaceFragment");
        tap(settings, "drawer_fragment");
        // A pro row: the page opens as a licensed tap opens it.
        NavHostFragment.findNavController(current(settings)).navigate(R.id.action_interfaceDrawerFragment_to_drawerFolderFragment);
        idle();
        DrawerFolderFragment page = (DrawerFolderFragment) current(settings);

        // The create button opens a name dialog, and its positive button saves a folder with that
        // title as the first drawer folder.
        page.getView().findViewById(R.id.create_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.edit)).setText("Work");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Work", ActivityInfoUtils.getDrawerFolders().get(0).title.toString());

        // The folder list is found by its adapter; clicking its first row opens the app picker for
        // that folder.
        row(listOf(page.getView(), page.folderAdapter), 0).performClick();
        idle();
        DrawerFolderSelectFragment picker = (DrawerFolderSelectFragment) current(settings);
        await(() -> picker.recyclerView != null);
        row(picker.recyclerView, 0).performClick();
        // Save sits on the activity, not the page, and writes the picked apps into the folder.
        settings.findViewById(R.id.save).performClick();
        idle();

        DrawerFolderInfo folder = ActivityInfoUtils.getDrawerFolders().get(0);
        // The folder entry keeps the app both as a flattened string and as a target component.
        assertEquals(mail.flattenToString(), folder.contents.get(0).componentName);
        assertEquals(mail, folder.contents.get(0).getTargetComponent());
    }

    @Test
    public void drawerTabGetsThePickedApps() {
        ComponentName mail = addApp("com.example.mail", "Mail").getComponentName();
        SettingsActivity settings = openSettings();
        tap(settings, "interfaceFragment");
        tap(settings, "drawer_fragment");
        // A pro row: the page opens as a licensed tap opens it.
        NavHostFragment.findNavController(current(settings)).navigate(R.id.action_interfaceDrawerFragment_to_drawerTabFragment);
        idle();
        DrawerTabFragment page = (DrawerTabFragment) current(settings);

        page.getView().findViewById(R.id.create_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.edit)).setText("Games");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Games", ActivityInfoUtils.getDrawerTabs().get(0).title.toString());

        // Same flow as the folder: open the new tab's picker, pick the first app, save.
        row(listOf(page.getView(), page.adapter), 0).performClick();
        idle();
        DrawerTabSelectFragment picker = (DrawerTabSelectFragment) current(settings);
        await(() -> picker.recyclerView != null);
        row(picker.recyclerView, 0).performClick();
        settings.findViewById(R.id.save).performClick();
        idle();

        assertEquals(mail, ActivityInfoUtils.getDrawerTabs().get(0).contents.get(0).getTargetComponent());
    }

    @Test
    public void recentsRowNeedsTheRecentsService() {
        SettingsActivity settings = openSettings();
        // While the recents service is not running, the interface page has no recents row.
        assertNull(((androidx.preference.PreferenceFragmentCompat) tap(settings, "interfaceFragment")).findPreference("recents_fragment"));

        // With TouchInteractionService created, a newly opened settings page shows the recents
        // row; the service is destroyed at the end of the test.
        org.robolectric.android.controller.ServiceController<TouchInteractionService> recents = Robolectric.buildService(TouchInteractionService.class).create();
        settings = openSettings();
        tap(settings, "interfaceFragment");
        InterfaceRecentsFragment page = (InterfaceRecentsFragment) tap(settings, "recents_fragment");
        SwitchPreference blur = page.findPreference("pref_enable_overview_blur");
        blur.performClick();
        // The strength row stays absent until blur is on, which waits for the storage permission.
        assertNull(page.findPreference("pref_enable_overview_blur_strength"));
        // Dexter asks for storage access; the user allows it.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, TestSupport.allowDexterRequest(settings)[0]);

        // Once the permission is granted, blur is stored as on and its strength row appears.
        assertTrue(prefs.getBoolean("pref_enable_overview_blur", false));
        assertNotNull(page.findPreference("pref_enable_overview_blur_strength"));
        recents.destroy();
    }

    @Test
    public void removingATabFreesItsFolders() {
        DrawerFolderInfo tab = new DrawerFolderInfo("Games");
        // Tab id 7 links the folder below to this tab through tabIdForFolder.
        tab.tabId = 7;
        ActivityInfoUtils.saveDrawerTabs(java.util.Collections.singletonList(tab));
        DrawerFolderInfo folder = new DrawerFolderInfo("Arcade");
        folder.tabIdForFolder = 7;
        // Folders are stored as the Gson JSON of the list, the form ActivityInfoUtils reads back.
        App.getStore().setDrawerFolders(ActivityInfoUtils.createGson().toJson(java.util.Collections.singletonList(folder)));
        SettingsActivity settings = openSettings();
        tap(settings, "interfaceFragment");
        tap(settings, "drawer_fragment");
        // A pro row: the page opens as a licensed tap opens it.
        NavHostFragment.findNavController(current(settings)).navigate(R.id.action_interfaceDrawerFragment_to_drawerTabFragment);
        idle();
        DrawerTabFragment page = (DrawerTabFragment) current(settings);

        // A long press opens the tab's options; item 1 is picked, then the confirmation dialog's
        // positive button.
        row(listOf(page.getView(), page.adapter), 0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(ActivityInfoUtils.getDrawerTabs().isEmpty());
        // The folder is kept, but its tabIdForFolder is reset to -1 so it no longer points at the
        // removed tab.
        assertEquals(-1, ActivityInfoUtils.getDrawerFolders().get(0).tabIdForFolder);
    }
}
