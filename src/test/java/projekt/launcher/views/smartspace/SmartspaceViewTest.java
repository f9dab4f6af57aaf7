/*
 * Builds the smartspace card on the first page and checks two things. First, with no calendar
 * access, it shows one line with the clock text. Then, with a content provider serving one event,
 * the calendar permission and the events preference, it switches to two lines naming that event. A
 * long press opens a popup whose last child starts the app's settings screen. startCard turns the
 * card on, builds the launcher and idles the main looper.
 */
package projekt.launcher.views.smartspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.android.launcher3.CalendarEventLoader;
import com.android.launcher3.popup.PopupContainerWithArrow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.TestSupport;

/** The smartspace card on the first page shows the date, the next calendar event, and a settings popup on long press. */
@RunWith(RobolectricTestRunner.class)
public class SmartspaceViewTest {
    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    /** The device's calendar: one event starting in two hours, one hour long. */
    public static class Calendar extends ContentProvider {
        /**
         * Fixed when the class first loads. The extra 30 seconds keep the remaining time above 120
         * minutes while the test runs: 120.5 minutes is counted up to 121, giving "2 h 1 min".
         */
        static final long BEGIN = System.currentTimeMillis() + 2 * 3600000L + 30000L;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row's values must follow the column order of CalendarEventLoader's projection.
            MatrixCursor cursor = new MatrixCursor(CalendarEventLoader.EVENT_PROJECTION);
            // The event ends 3600000 ms, one hour, after it begins.
            cursor.addRow(new Object[]{BEGIN, "Standup", BEGIN + 3600000L, "Work", 0});
            return cursor;
        }

        /**
         * Returning true tells the platform the provider loaded successfully.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private SmartspaceView startCard() {
        App.getSharedPrefs().edit().putBoolean("pref_smartspace", true).commit();
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher.workspace.findViewById(R.id.smartspace_view);
    }

    @Test
    public void dateThenNextEvent() {
        SmartspaceView card = startCard();
        // Without calendar access or the events preference, the card keeps one line.
        assertFalse(card.useTwoLines);
        assertFalse(card.clockView.getText().toString().isEmpty());

        // Registers the provider under the calendar authority, so the loader's queries reach it.
        Robolectric.setupContentProvider(Calendar.class, "com.android.calendar");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        App.getSharedPrefs().edit().putBoolean("pref_smartspace_show_events", true).commit();
        // refresh is read without idling, so the event load finishes within this call.
        card.refresh();
        assertTrue(card.useTwoLines);
        assertEquals("Standup in 2 h 1 min", card.titleText.getText().toString());
        // Only the separator is checked, so the assert does not depend on the device's time
        // format.
        assertTrue(card.subtitleText.getText().toString().contains(" - "));
    }

    @Test
    public void longPressOpensSettings() {
        SmartspaceView card = startCard();
        ProjektLauncher launcher = (ProjektLauncher) card.getContext();
        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(card.performLongClick());
        PopupContainerWithArrow popup = PopupContainerWithArrow.getOpenPopup(launcher);
        assertNotNull(popup);
        // The popup's last child is the entry that opens settings.
        popup.getChildAt(popup.getChildCount() - 1).performClick();
        // ACTION_APPLICATION_PREFERENCES is the platform action for an app's own settings screen.
        assertEquals(Intent.ACTION_APPLICATION_PREFERENCES, shadowOf(launcher).getNextStartedActivity().getAction());
    }
}
