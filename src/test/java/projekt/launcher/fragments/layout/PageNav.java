/*
 * Test steps shared by the settings tests that act as a user would. openSettings starts the
 * launcher and then SettingsActivity, current and tap move through the navigation host's pages,
 * and choose and slide set values through the same callbacks the widgets use. Robolectric runs
 * posted work only when the main looper is idled, so each step ends with idle, and work done off
 * the main thread is waited for with await. addApp installs a package in the shadow PackageManager
 * and registers its launcher activity with the shadow LauncherApps.
 */
package projekt.launcher.fragments.layout;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.function.BooleanSupplier;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.views.SeekbarPreference;

/** Test steps a user takes in the settings: open them over the running launcher, tap rows, set values. */
public final class PageNav {
    private PageNav() {
    }

    public static SettingsActivity openSettings() {
        // The launcher is built first, so settings open over launcher state that already exists.
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        idle();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs every task queued on the paused main looper, including those posted by clicks and
        // preference listeners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for work the page runs off the main thread. */
    public static void await(BooleanSupplier done) {
        // Polls at most 500 times with 10 ms sleeps, about five seconds, idling after each sleep
        // so results posted back from a background thread are delivered.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        // A condition still false after the last poll fails the test here.
        assertTrue(done.getAsBoolean());
    }

    public static Fragment current(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The page on screen is the primary navigation fragment of the host's child manager, which
        // navigation updates on each move.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the row of the page on screen and returns the page shown after. */
    public static Fragment tap(FragmentActivity activity, String key) {
        // The key must belong to the page now shown, so deeper pages are reached one tap at a
        // time.
        Preference row = ((PreferenceFragmentCompat) current(activity)).findPreference(key);
        row.performClick();
        idle();
        // Read after idle, since the new page is committed through posted work.
        return current(activity);
    }

    /** Picks a value of a list, as its dialog does. */
    public static void choose(ListPreference list, String value) {
        // As in the list dialog, the change listener may refuse the value, and then the stored
        // value stays as it was.
        if (list.callChangeListener(value)) list.setValue(value);
        idle();
    }

    /** Drags a slider to the value and lets go. */
    public static void slide(SeekbarPreference bar, int value) {
        // The SeekBar counts from zero and the preference counts from min, so with min 2 and value
        // 6 the progress set is 4.
        bar.seekBar.setProgress(value - bar.min);
        // The stored value is written when the drag ends, so the stop-tracking callback is called
        // by hand after the progress is set.
        bar.onStopTrackingTouch(bar.seekBar);
        idle();
    }

    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // RecyclerView creates holders only during layout, so a fixed 1080 by 1920 pass binds the
        // visible rows before the holder is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list on the page that shows the adapter. */
    public static androidx.recyclerview.widget.RecyclerView listOf(View view, Object adapter) {
        // Matches by adapter identity, so on a page with several lists it returns the one showing
        // that adapter; the search is depth first and gives null if none matches.
        if (view instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() == adapter) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = listOf(group.getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Installs an app with a launcher activity. */
    public static LauncherActivityInfo addApp(String pkg, String label) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        // The label is set on both the application and the activity, so it reads the same
        // whichever of them is loaded.
        app.nonLocalizedLabel = label;
        app.enabled = true;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = app;
        activity.enabled = true;
        activity.exported = true;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        info.activities = new ActivityInfo[]{activity};
        // The package manager and LauncherApps keep separate lists, so the activity is registered
        // with both.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // The LauncherActivityInfo constructor is not public, so reflection calls it with the
        // context and an internal info for the current user.
        LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(android.content.Context.class, RuntimeEnvironment.getApplication()),
                ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(activity, null, Process.myUserHandle())));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class))
                .addActivity(Process.myUserHandle(), launcherInfo);
        return launcherInfo;
    }
}
