package projekt.launcher.fragments.layout.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static projekt.launcher.fragments.layout.PageNav.*;

import android.Manifest;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.SwitchPreference;

import com.android.launcher3.ConstantsHolder2;
import com.android.launcher3.IconTestApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.views.qsb.HotseatQsbWidget;

/** J47 the search-bar widget page, J48 the smartspace page. */
@RunWith(RobolectricTestRunner.class)
public class WidgetPagesTest {
    @Before
    public void fresh() {
        IconTestApps.fresh();
    }

    @Test
    public void searchBarKeepsOneGStyleAndLinksTheAssistantSettings() {
        SettingsActivity settings = openSettings();
        tap(settings, "widgetFragment");
        Qsb page = (Qsb) tap(settings, "google_qsb");
        assertTrue(((SwitchPreference) page.findPreference("pref_show_search_bar_colored_g")).isChecked());

        page.findPreference("pref_show_search_bar_original_g").performClick();
        idle();

        assertFalse(App.getStore().shouldShowSearchBarColoredG());
        assertTrue(App.getStore().shouldShowOriginalGSearchBar());
        assertTrue(page.widgetContainer.getChildAt(0) instanceof HotseatQsbWidget);

        page.findPreference("system_assistant_setting").performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.VOICE_INPUT_SETTINGS", started.getAction());
        assertEquals("default_assist", started.getBundleExtra(":settings:show_fragment_args")
                .getString(":settings:fragment_args_key"));
    }

    @Test
    public void smartspaceShowsDateOrTimeAndStoresTheWeatherCity() {
        licensedWithSmartspace();
        SettingsActivity settings = openSettings();
        tap(settings, "widgetFragment");
        Smartspace page = (Smartspace) tap(settings, "google_smartspace");

        page.findPreference("pref_smartspace_show_time").performClick();
        page.findPreference("pref_smartspace_show_date").performClick();
        assertTrue(App.getSharedPrefs().getBoolean("pref_smartspace_show_date", false));
        assertFalse(App.getSharedPrefs().getBoolean("pref_smartspace_show_time", true));

        page.findPreference("pref_smartspace_show_weather").performClick();
        page.findPreference("pref_smartspace_weather_location").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.manual_city_name)).setText("Berlin");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Berlin", App.getStore().getWeatherLocation());
        assertEquals("Berlin", page.findPreference("pref_smartspace_weather_location").getSummary());
    }

    @Test
    public void eventsStayOffWhileTheSmartspaceIsInTheDock() {
        licensedWithSmartspace();
        App.getSharedPrefs().edit().putBoolean("pref_show_smartspace_in_dock", true)
                .putBoolean("pref_smartspace_show_events", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        SettingsActivity settings = openSettings();
        tap(settings, "widgetFragment");
        Smartspace page = (Smartspace) tap(settings, "google_smartspace");

        SwitchPreference events = page.findPreference("pref_smartspace_show_events");
        assertFalse(events.isChecked());
        assertFalse(events.isSelectable());
    }

    @Test
    public void calendarAppIsChosenAmongTheAppsThatShowACalendar() {
        IconTestApps.installApp("com.example.notes", "Notes");
        IconTestApps.installApp("com.example.calendar", "Calendar");
        IntentFilter calendarView = new IntentFilter(Intent.ACTION_VIEW);
        calendarView.addDataScheme("content");
        calendarView.addDataAuthority("com.android.calendar", null);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.calendar", "com.example.calendar.Main"), calendarView);
        licensedWithSmartspace();
        SettingsActivity settings = openSettings();
        tap(settings, "widgetFragment");
        Smartspace page = (Smartspace) tap(settings, "google_smartspace");

        page.findPreference("pref_calendar_app").performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // "None" and the calendar app: the notes app shows no calendar.
        assertEquals(2, chooser.getListView().getAdapter().getCount());
        shadowOf(chooser.getListView()).performItemClick(1);
        idle();

        assertEquals("com.example.calendar", App.getSharedPrefs().getString("pref_calendar_app", null));
        assertEquals(App.getSharedPrefs().getString("pref_calendar_app_name", null),
                page.findPreference("pref_calendar_app").getSummary());
    }

    /** The smartspace page is pro: a licensed user (the state the licence check stores) with the smartspace on the desktop. */
    private static void licensedWithSmartspace() {
        App.Companion.getApp().storedVersion = Integer.parseInt(ConstantsHolder2.NAME);
        App.getSharedPrefs().edit().putBoolean("pref_smartspace", true).commit();
    }
}
