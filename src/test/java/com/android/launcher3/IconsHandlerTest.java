package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.TestSupport;

/** J17: the installed icon packs, the one applied, and its icons for the apps. */
@RunWith(RobolectricTestRunner.class)
public class IconsHandlerTest {
    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    private static final String APPFILTER = "<resources>"
            + "<item component=\"ComponentInfo{com.example.maps/com.example.maps.Main}\" drawable=\"maps\"/>"
            + "<calendar component=\"ComponentInfo{com.example.cal/com.example.cal.Main}\" prefix=\"cal_\"/>"
            + "</resources>";

    @Test
    public void packPickedOnTheHomeScreenGivesTheAppsItsIcons() {
        IconTestApps.installApp("com.example.maps", "Maps");
        IconTestApps.installPack(APPFILTER, "maps", "cal_" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        shadowOf(LauncherModel.getWorkerLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        IconPackAdapter adapter = new IconPackAdapter(launcher, () -> { });
        assertEquals(1, adapter.getItemCount());
        IconPackAdapter.Holder holder = adapter.onCreateViewHolder(new FrameLayout(launcher), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Test pack", holder.getTitle().getText().toString());
        holder.itemView.performClick();

        assertEquals(IconTestApps.PACK, App.getSharedPrefs().getString("pref_icon_pack", ""));
        IconsHandler handler = LauncherAppState.getInstance(launcher).iconsHandler;
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Main");
        assertEquals(IconTestApps.colorOf("maps"), ((ColorDrawable) handler.getDrawableForComponent(maps)).getColor());
        // Calendar icons are the drawable of today's date.
        assertEquals("cal_" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                handler.componentIconNames.get("ComponentInfo{com.example.cal/com.example.cal.Main}"));

        // A new day loads the pack again (its calendar icons change).
        int ref = handler.getTotalRef();
        launcher.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ref + 1, handler.getTotalRef());
    }

    @Test
    public void removedPackFallsBackToTheAppsOwnIcons() {
        IconTestApps.installPack(APPFILTER, "maps");
        IconsHandler.loadIcons(App.Companion.getApp(), IconTestApps.PACK, null, true);
        IconsHandler handler = LauncherAppState.getInstance(App.Companion.getApp()).iconsHandler;
        assertTrue(handler.isEnabled());

        IconTestApps.removePack();
        handler.refreshIcons(handler.getTotalRef(), true);
        assertFalse(handler.isEnabled());
        assertTrue(handler.componentIconNames.isEmpty());
    }
}
