/*
 * Drives the launcher with synthetic touch events and checks the effect of each configured gesture
 * action. Each test writes its gesture preference before start builds the activity. send, tap and
 * swipe then build MotionEvents on a shared clock, time, that only moves forward, so the launcher
 * sees plausible gaps between downs, moves and ups. Started activities are read from the
 * activity's shadow after start has drained the ones from launch.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static projekt.launcher.fragments.layout.PageNav.idle;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.TestSupport;
import projekt.launcher.activities.SettingsActivity;

/** Gestures on the home screen run the action chosen for them in the gesture settings. */
@RunWith(RobolectricTestRunner.class)
public class GestureActionsTest {
    /**
     * Where the first finger goes down; a second finger sits 40 px to its right.
     */
    private static final float X = 160, Y = 150;
    private ProjektLauncher launcher;
    /**
     * Event clock in uptime milliseconds, advanced by the helpers so each event is later than the
     * one before.
     */
    private long time;

    @Before
    public void setUp() {
        TestSupport.fresh();
        time = SystemClock.uptimeMillis();
    }

    private void start() {
        launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        idle();
        ShadowActivity shadow = shadowOf(launcher);
        // Empties the shadow's queue of started activities so the tests see only what their
        // gesture started.
        while (shadow.getNextStartedActivity() != null) {
            // Drops what the launcher started on its own.
        }
    }

    private void send(long down, int action, int pointers, float dy) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer i sits 40*i px right of X; every pointer shares the same y, moved by dy.
            coords[i].x = X + 40 * i;
            coords[i].y = Y + dy;
        }
        // After the coordinates: no meta or button state, precision 1 on both axes, device 0, edge
        // flags 0, source 0, flags 0.
        MotionEvent ev = MotionEvent.obtain(down, time, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        launcher.dispatchTouchEvent(ev);
        // Returns the event to MotionEvent's pool after dispatch.
        ev.recycle();
    }

    private void tap() {
        long down = time;
        send(down, MotionEvent.ACTION_DOWN, 1, 0);
        // Down and up 40 ms apart, then a 60 ms gap, so a second tap goes down 100 ms after the
        // first.
        time += 40;
        send(down, MotionEvent.ACTION_UP, 1, 0);
        time += 60;
    }

    /** A swipe of pointers fingers, 200 px in 40 ms (5 px/ms); dy > 0 is down. */
    private void swipe(int pointers, float dy) {
        long down = time;
        send(down, MotionEvent.ACTION_DOWN, 1, 0);
        if (pointers == 2) {
            // Second finger down, with pointer index 1 shifted into the action's index bits.
            send(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 0);
        }
        for (int step = 1; step <= 4; step++) {
            time += 10;
            // Four moves 10 ms apart; for dy = 200 the fingers sit at +50, +100, +150 and +200 px,
            // reached 40 ms after the down.
            send(down, MotionEvent.ACTION_MOVE, pointers, dy * step / 4);
        }
        if (pointers == 2) {
            send(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, dy);
        }
        send(down, MotionEvent.ACTION_UP, 1, dy);
        // Runs the posted work so the action's effects are visible to the asserts.
        idle();
    }

    @Test
    public void doubleTapOpensTheDrawer() {
        // Written before start so the new launcher reads it.
        App.getSharedPrefs().edit().putString("pref_double_tap_action", "all_apps").commit();
        start();
        tap();
        tap();
        idle();

        assertTrue(launcher.isInState(LauncherState.ALL_APPS_STATE));
        assertEquals(View.VISIBLE, launcher.appsView.getVisibility());
    }

    @Test
    public void swipeDownOpensTheSettings() {
        App.getSharedPrefs().edit().putString("pref_swipe_down_action", "launcher_settings").commit();
        start();
        swipe(1, 200);

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName(launcher, SettingsActivity.class), started.getComponent());
    }

    @Test
    public void twoFingerSwipeUpStartsTheChosenApp() {
        ComponentName app = new ComponentName("org.example.notes", "org.example.notes.Main");
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers an activity answering MAIN/LAUNCHER so launching by package name can resolve
        // it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, main);
        App.getSharedPrefs().edit().putString("pref_two_finger_swipe_up_action", "custom_app")
                .putString("pref_two_finger_swipe_up_package", app.getPackageName()).commit();
        start();
        swipe(2, -200);

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(app, started.getComponent());
        // The app must be started in a cleared task.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // One swipe starts it once.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void twoFingerDoubleTapHidesTheDesktopContent() {
        App.getSharedPrefs().edit().putString("pref_two_finger_double_tap_action", "hide_content").commit();
        start();
        // Two two-finger taps: each puts the second pointer down and lifts both within 40 ms, with
        // 60 ms between taps.
        for (int tap = 0; tap < 2; tap++) {
            long down = time;
            send(down, MotionEvent.ACTION_DOWN, 1, 0);
            send(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 0);
            time += 40;
            send(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 0);
            send(down, MotionEvent.ACTION_UP, 1, 0);
            time += 60;
        }
        // Moves the main looper clock on by a second so delayed work posted by the gesture runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertEquals(View.GONE, ((CellLayout) launcher.workspace.getChildAt(0)).contents.getVisibility());
        assertEquals(false, launcher.workspace.contentShown);
    }

    @Test
    public void customAppWithoutPackageStartsNothing() {
        start();
        // An empty package makes the action report false.
        assertEquals(false, GestureActionsKt.runGestureAction(launcher, "custom_app", "", false, new android.graphics.PointF(), false));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
