/*
 * Starts the launcher, marks the app initialized, then sends two connectivity broadcasts. Losing
 * the network must leave the flag alone, and a later broadcast without EXTRA_NO_CONNECTIVITY must
 * clear it and destroy the running launcher.
 */
package com.android.launcher3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.TestSupport;

/** Connectivity return: the network coming back reloads the launcher that waited for it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {
    @Test
    public void networkReturnReloadsTheLauncherOnce() {
        TestSupport.fresh();
        // Prefs are cleared, with first start off and no dock search bar, and written
        // synchronously before the activity reads them.
        App.getSharedPrefs().edit().clear().putBoolean("pref_first_start", false)
                .putBoolean("pref_show_dock_search_bar", false).commit();
        ActivityController<ProjektLauncher> home = Robolectric.buildActivity(ProjektLauncher.class).setup();
        ProjektLauncher launcher = home.get();
        // Set by hand so a reload shows up as this flag turning false.
        App.Companion.getApp().hasInitialized = true;

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        // Delivers the broadcast, whose receiver runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.Companion.getApp().hasInitialized);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(App.Companion.getApp().hasInitialized);
        assertTrue(launcher.isDestroyed());
        // Takes the controller through the rest of its lifecycle once the checks are done.
        home.pause().stop().destroy();
    }
}
