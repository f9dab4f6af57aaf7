/*
 * Follows an icon pack through a running launcher: found after ACTION_PACKAGE_ADDED, shown in the
 * picker, applied by a tap, loaded again on a date change and dropped on removal. The second test
 * drives IconsHandler directly, loading the pack and then refreshing after it is removed. Checks
 * read IconsHandler state and the loaded app icons, whose colours IconTestApps makes predictable.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.graphics.PointF;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.TestSupport;
import projekt.launcher.fragments.layout.PageNav;

/** The installed icon packs, the one applied, and its icons for the apps. */
@RunWith(RobolectricTestRunner.class)
public class IconsHandlerTest {
    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    /**
     * Maps one component to the drawable maps and gives the calendar app the prefix cal_, which
     * the tests expect to be completed with the day of the month.
     */
    private static final String APPFILTER = "<resources>"
            + "<item component=\"ComponentInfo{com.example.maps/com.example.maps.Main}\" drawable=\"maps\"/>"
            + "<calendar component=\"ComponentInfo{com.example.cal/com.example.cal.Main}\" prefix=\"cal_\"/>"
            + "</resources>";

    @Test
    public void packPickedOnTheHomeScreenGivesTheAppsItsIcons() {
        IconTestApps.installApp("com.example.maps", "Maps");
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // Lets the model's worker thread finish loading before the UI is queried.
        shadowOf(LauncherModel.getWorkerLooper()).idle();
        // Waits until the drawer controller exists, since the icon-pack view is looked up through
        // the launcher right after.
        PageNav.await(() -> launcher.getDrawerController() != null);
        RecyclerView list = launcher.getIconPackView().findViewById(R.id.recycler_view);
        assertEquals(0, list.getChildCount());

        // A pack installed while the launcher runs comes into the bar's list.
        IconTestApps.installPack(APPFILTER, "maps", "cal_" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // The pack offers both the maps drawable and today's calendar drawable.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", IconTestApps.PACK, null)));
        PageNav.idle();
        assertEquals(1, list.getChildCount());
        // Out of sight until the gesture "Icon pack" holds the desktop in the picker.
        assertTrue(launcher.getIconPackView().getTranslationY() > 0);
        // Opens the picker through the gesture action rather than through touch events.
        GestureActionsKt.runGestureAction(launcher, "show_iconpack", "", false, new PointF(), false);
        PageNav.idle();
        assertTrue(launcher.lockDesktop(LauncherMode.ICON_PACK_PICKER));
        assertEquals(0f, launcher.getIconPackView().getTranslationY(), 0f);
        assertEquals("Test pack", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Tapping the only row applies the pack.
        list.getChildAt(0).performClick();

        assertEquals(IconTestApps.PACK, App.getSharedPrefs().getString("pref_icon_pack", ""));
        IconsHandler handler = LauncherAppState.getInstance(launcher).iconsHandler;
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Main");
        // The pack's drawable comes back as a ColorDrawable in colorOf("maps").
        assertEquals(IconTestApps.colorOf("maps"), ((ColorDrawable) handler.getDrawableForComponent(maps)).getColor());
        // The home screen's icons are loaded again, with the pack's.
        Bitmap icon = LauncherAppState.getInstance(launcher).model.appInfos.get(0).iconBitmap;
        // The centre pixel has the pack's colour, so the bitmap was drawn from the pack's
        // drawable.
        assertEquals(IconTestApps.colorOf("maps"), icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        // Calendar icons are the drawable of today's date.
        assertEquals("cal_" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                handler.componentIconNames.get("ComponentInfo{com.example.cal/com.example.cal.Main}"));

        // A new day loads the pack again (its calendar icons change).
        int ref = handler.getTotalRef();
        launcher.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // getTotalRef counts pack loads, so the date change must add exactly one.
        assertEquals(ref + 1, handler.getTotalRef());

        // With the pack removed, the bar's list drops it and the icons are the apps' own again.
        IconTestApps.removePack();
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", IconTestApps.PACK, null)));
        PageNav.idle();
        assertEquals(0, list.getChildCount());
        assertFalse(handler.isEnabled());
    }

    @Test
    public void removedPackFallsBackToTheAppsOwnIcons() {
        IconTestApps.installPack(APPFILTER, "maps");
        // Applies the pack through the handler alone, with no UI involved.
        IconsHandler.loadIcons(App.Companion.getApp(), IconTestApps.PACK, null, true);
        IconsHandler handler = LauncherAppState.getInstance(App.Companion.getApp()).iconsHandler;
        assertTrue(handler.isEnabled());

        IconTestApps.removePack();
        // Refreshing with the current total after removal finds the pack gone, disables the
        // handler and empties the name map.
        handler.refreshIcons(handler.getTotalRef(), true);
        assertFalse(handler.isEnabled());
        assertTrue(handler.componentIconNames.isEmpty());
    }
}
