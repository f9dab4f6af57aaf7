/*
 * Runs the lock-screen action under each pref_lock_screen_mode value and checks the outcome. An
 * active device admin gives a locked keyguard, and no admin gives a request to add one. A
 * connected accessibility service performs a global lock action, and the root mode without root
 * gives a toast. The mode is written before start builds the launcher, and start drains the
 * activities started on launch.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.TestSupport;
import projekt.launcher.fragments.behaviour.GesturesFragment;
import projekt.launcher.utils.services.ProjektAccessibilityService;

/** The lock-screen gesture locks through the device admin, the accessibility service or root. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private ProjektLauncher launcher;

    @Before
    public void setUp() {
        TestSupport.fresh();
        // Every test binds double tap to the lock action, though only the first one taps.
        App.getSharedPrefs().edit().putString("pref_double_tap_action", "lock_screen").commit();
    }

    private void start(String mode) {
        App.getSharedPrefs().edit().putString("pref_lock_screen_mode", mode).commit();
        launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // Drops what the launcher started on its own.
        }
    }

    private void lock() {
        // Runs the action directly, without touch events.
        GestureActionsKt.runGestureAction(launcher, "lock_screen", "", false, new PointF(), false);
    }

    @Test
    public void doubleTapLocksThroughTheDeviceAdmin() {
        start("screen_lock_device_admin");
        DevicePolicyManager dpm = (DevicePolicyManager) launcher.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Marks the launcher's admin receiver active so locking can go through
        // DevicePolicyManager.
        shadowOf(dpm).setActiveAdmin(new ComponentName(launcher, GesturesFragment.DeviceAdminHandler.class));
        long t = SystemClock.uptimeMillis();
        // Two taps 100 ms apart at the same point, each 40 ms long, to make a double tap.
        for (long down : new long[]{t, t + 100}) {
            launcher.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 160, 150, 0));
            launcher.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 160, 150, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(((KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
    }

    @Test
    public void withoutAdminTheGrantIsAskedAndNothingLocks() {
        start("screen_lock_device_admin");
        lock();

        Intent asked = shadowOf(launcher).getNextStartedActivity();
        // The user is sent to grant admin rights instead.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, asked.getAction());
        assertFalse(((KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
    }

    @Test
    public void accessibilityServiceLocksWhenConnected() {
        start("screen_lock_accessibility");
        ProjektAccessibilityService service = Robolectric.setupService(ProjektAccessibilityService.class);
        // Connecting registers the service with the app; onDestroy below must unregister it.
        service.onServiceConnected();
        lock();

        // The first global action the service performed must be the lock.
        assertEquals(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN, (int) shadowOf(service).getGlobalActionsPerformed().get(0));
        service.onDestroy();
        assertNull(App.Companion.getApp().getAccessibilityService());
    }

    @Test
    public void rootModeWithoutRootTellsTheUser() {
        start("screen_lock_rooted");
        lock();

        // The user is told by a toast that root was denied.
        assertEquals(launcher.getString(R.string.screen_lock_root_denied), ShadowToast.getTextOfLatestToast());
        // No lock callback is left registered after the failure.
        assertNull(LockScreenHelper.getCallback());
    }
}
