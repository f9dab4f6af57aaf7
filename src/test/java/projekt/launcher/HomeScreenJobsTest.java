/*
 * Drives the launcher activity under Robolectric and checks that preference and state changes
 * reach its views. A reload or a theme change rebuilds it, and the dimmer and overview blur fade
 * their views. The desktop lock dialog writes its flag, an app launch hides the launcher until the
 * return, overview reports states to the feed client, and the dock and drawer scrim follow their
 * colour settings. Each test seeds SharedPreferences, calls start() to build and idle the
 * activity, then asserts. tearDown winds the controller down so no launcher outlives its test.
 */
package projekt.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static projekt.launcher.fragments.layout.PageNav.idle;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.launcher3.ContainerView;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherClient;
import com.android.launcher3.LauncherState;
import com.android.quickstep.TouchInteractionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.PageNav;
import projekt.launcher.fragments.layout.pages.InterfaceDesktopFragment;
import projekt.launcher.views.CustomScrimView;
import projekt.launcher.views.HotseatPagedView;
import projekt.launcher.views.OffsetImageView;

/**
 * Home-screen jobs run from the launcher the HOME intent opens: settings reaching it, dimmer,
 * overview blur, desktop lock, return animation, feed state, dock, drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenJobsTest {
    /**
     * Set by start(); it stays null in a test that never builds the launcher, and tearDown checks
     * for that.
     */
    private ActivityController<ProjektLauncher> controller;

    @Before
    public void setUp() {
        TestSupport.fresh();
        // Clearing drops the previous test's values, so every test starts from the same two flags.
        App.getSharedPrefs().edit().clear().putBoolean("pref_first_start", false)
                .putBoolean("pref_show_dock_search_bar", false).commit();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the rest of the lifecycle so this test's launcher is destroyed before the next
            // test starts.
            controller.pause().stop().destroy();
        }
    }

    private ProjektLauncher start() {
        controller = Robolectric.buildActivity(ProjektLauncher.class).setup();
        // idle() from PageNav is called after every build and preference change, before any
        // assertion reads the views.
        idle();
        return controller.get();
    }

    /**
     * Builds a 40x20 bitmap whose columns 0 to 19 are left and columns 20 to 39 are right. Black
     * and white give a sharp edge at x 20, so after blurring, pixel (20, 10) lands strictly
     * between 0 and 255.
     */
    private static Bitmap wallpaper(int left, int right) {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                bitmap.setPixel(x, y, right);
            }
        }
        return bitmap;
    }

    @Test
    public void reloadBroadcastRebuildsTheLauncher() {
        ProjektLauncher launcher = start();
        App.Companion.reloadLauncher();
        idle();
        // A different launcher registered in LauncherAppState, with the old one destroyed, shows
        // the reload rebuilt the activity rather than refreshing it.
        assertNotSame(launcher, LauncherAppState.getInstance(launcher).launcher);
        assertTrue(launcher.isDestroyed());
    }

    @Test
    public void themeChangeRecreatesTheLauncher() {
        ProjektLauncher launcher = start();
        // The preference write alone triggers the recreate; idle() lets it run.
        App.getSharedPrefs().edit().putString("pref_launcher_theme", "dark").commit();
        idle();
        assertTrue(launcher.isDestroyed());
    }

    @Test
    public void dimmerFadesToItsStrengthOverADarkWallpaper() throws Exception {
        // An all-black wallpaper is the dark case: after two seconds of animation, the dimmer
        // should reach the chosen 0.4 alpha.
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(wallpaper(Color.BLACK, Color.BLACK));
        App.getSharedPrefs().edit().putBoolean("wallpaper_dimmer_toggle", true)
                .putFloat("wallpaper_dimmer_strength", 0.4f).commit();
        ProjektLauncher launcher = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0.4f, launcher.findViewById(R.id.wallpaper_dimmer).getAlpha(), 0.01f);

        App.getSharedPrefs().edit().putBoolean("wallpaper_dimmer_toggle", false).commit();
        // The test calls updateNightModeObserver itself after turning the toggle off, then waits
        // out the fade to 0.
        launcher.updateNightModeObserver();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0f, launcher.findViewById(R.id.wallpaper_dimmer).getAlpha(), 0.01f);
    }

    @Test
    public void overviewShowsTheBlurredWallpaper() throws Exception {
        // The storage permission is granted before the launcher tries to build the blur from the
        // wallpaper.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(wallpaper(Color.BLACK, Color.WHITE));
        App.getSharedPrefs().edit().putBoolean("pref_enable_overview_blur", true)
                .putInt("pref_enable_overview_blur_strength", 80).commit();
        // Created for this test only, and destroyed in finally even when an assertion fails.
        ServiceController<TouchInteractionService> service = Robolectric.buildService(TouchInteractionService.class).create();
        try {
            ProjektLauncher launcher = start();
            OffsetImageView blurView = launcher.findViewById(R.id.blur_view);
            // The blurred drawable arrives asynchronously. The loop polls up to 200 times, 10 ms
            // apart (about two seconds), running the looper each time until the drawable appears.
            for (int i = 0; i < 200 && blurView.getDrawable() == null; i++) {
                Thread.sleep(10);
                idle();
            }
            Bitmap blurred = ((BitmapDrawable) blurView.getDrawable()).getBitmap();
            int middle = blurred.getPixel(20, 10);
            // A red value strictly between 0 and 255 at the black/white edge proves the bitmap was
            // blurred, not copied.
            assertTrue(Color.red(middle) > 0 && Color.red(middle) < 255);
            // The blur stays hidden in the normal state; overview shows it at full alpha and hides
            // the workspace.
            assertEquals(0f, blurView.getAlpha(), 0f);

            launcher.stateManager.goToState(LauncherState.OVERVIEW);
            idle();
            assertEquals(1f, blurView.getAlpha(), 0f);
            assertEquals(0f, launcher.workspace.getAlpha(), 0f);
        } finally {
            service.destroy();
        }
    }

    @Test
    public void lockedDesktopLongPressOffersTheLockDialog() {
        // The lock is switched on through the settings screens, as a user would do it, before the
        // launcher starts.
        SettingsActivity settings = PageNav.openSettings();
        PageNav.tap(settings, "interfaceFragment");
        ((InterfaceDesktopFragment) PageNav.tap(settings, "desktop_fragment")).findPreference("pages_lock_desktop").performClick();
        ProjektLauncher launcher = start();
        assertTrue(launcher.getLockDesktop());
        launcher.workspace.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        // Neutral unlocks only the running launcher: its flag clears, while the stored preference
        // stays true.
        assertFalse(launcher.getLockDesktop());
        assertTrue(App.getSharedPrefs().getBoolean("pages_lock_desktop", false));

        // Reopens the dialog. The click below goes through the dialog reference held from the
        // first show, and the negative button turns the stored preference off.
        launcher.showLockDesktopDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(App.getSharedPrefs().getBoolean("pages_lock_desktop", true));
    }

    @Test
    public void closingAnAppAnimatesIntoItsIcon() {
        App.getSharedPrefs().edit().putBoolean("pref_animate_return_to_home", true).commit();
        ProjektLauncher launcher = start();
        ItemInfo item = new ItemInfo();
        item.intent = new Intent().setComponent(new ComponentName("org.example", "org.example.Main"));
        View icon = new View(launcher);
        icon.setTag(item);
        launcher.workspace.addView(icon);

        // Launching from the tagged icon marks the launcher force-invisible; the pause and resume
        // that follow act as the return from the app.
        launcher.startActivitySafely(icon, item.intent, item);
        assertTrue(launcher.isForceInvisible());
        controller.pause().resume();
        // The icon, not the whole workspace, fades back in.
        assertNull(launcher.appTransitionManager.sourceView);
        assertEquals(0f, icon.getAlpha(), 0f);
        assertEquals(1f, launcher.workspace.getAlpha(), 0f);
    }

    @Test
    public void overviewTellsTheFeedWhetherTheLauncherIsShown() {
        ProjektLauncher launcher = start();
        List<Integer> states = new ArrayList<>();
        // Replaces the overlay service with one that records every setState value in order.
        launcher.getNexusClient().service = new LauncherClient.OverlayService() {
            @Override
            public void setState(int state) {
                states.add(state);
            }

            @Override
            public void openFeed(int options) {
            }
        };
        launcher.stateManager.goToState(LauncherState.OVERVIEW);
        controller.pause().stop();
        launcher.stateManager.goToState(LauncherState.OVERVIEW);
        // Exactly two states are recorded: one for overview while started, then 0 for the same
        // state change once stopped.
        assertEquals(List.of(601, 0), states);
        // Brings the activity back to resumed so tearDown's pause, stop and destroy run from a
        // valid state.
        controller.start().resume();
    }

    @Test
    public void dockPagesFollowTheSettingAndLongPressOpensTheOptions() {
        // With two dock pages, the paged view should hold two children and the indicator should
        // show two pages.
        App.getSharedPrefs().edit().putInt("pref_hotseat_pages", 2).commit();
        ProjektLauncher launcher = start();
        HotseatPagedView pages = launcher.findViewById(R.id.hotseat_pages);
        assertEquals(2, pages.getChildCount());
        pages.scrollTo(pages.getWidth(), 0);
        ContainerView indicator = launcher.findViewById(R.id.dot_page_indicator);
        assertEquals(2, indicator.getPageCount());

        // A long press on the dock pages opens a popup menu.
        pages.performLongClick();
        assertNotNull(ShadowPopupMenu.getLatestPopupMenu());
    }

    @Test
    public void dockColourFillsTheDockStrip() {
        ProjektLauncher launcher = start();
        CustomScrimView scrim = launcher.findViewById(R.id.scrim_view);
        // There is no dock background until the toggle is on.
        assertNull(scrim.dockBackground);
        App.getSharedPrefs().edit().putBoolean("pref_dock_background_color_toggle", true)
                .putInt("pref_dock_background_color", 0xFF336699).commit();
        idle();
        // The background spans the scrim's full width and the hotseat's height.
        assertEquals(scrim.getWidth(), scrim.dockBackground.getWidth());
        assertEquals(launcher.hotseat.getHeight(), scrim.dockBackground.getHeight());
        // Turning the toggle off drops the background at once, with no idle() needed.
        App.getSharedPrefs().edit().putBoolean("pref_dock_background_color_toggle", false).commit();
        assertNull(scrim.dockBackground);
    }

    @Test
    public void drawerScrimTakesTheChosenColourAndOpacity() {
        ProjektLauncher launcher = start();
        CustomScrimView scrim = launcher.findViewById(R.id.scrim_view);
        App.getSharedPrefs().edit().putBoolean("pref_enable_custom_drawer_background", true)
                .putInt("pref_custom_drawer_background_color", 0xFF112233)
                .putInt("pref_drawer_opacity_level", 40)
                .putBoolean("pref_enable_custom_gradient_glow", true).commit();
        idle();
        launcher.stateManager.goToState(LauncherState.ALL_APPS_STATE);
        // Opacity level 40 gives alpha 102, since 40% of 255 is 102. It is combined with the
        // chosen RGB 0x11, 0x22, 0x33.
        assertEquals(Color.argb(102, 0x11, 0x22, 0x33), scrim.scrimColor);
        assertEquals(View.VISIBLE, launcher.appsView.getVisibility());
        assertTrue(scrim.glowView.enabled);
        // In the drawer state the glow is enabled and at full progress.
        assertEquals(1f, scrim.glowView.progress, 0f);
    }
}
