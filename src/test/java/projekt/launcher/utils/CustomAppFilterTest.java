/*
 * Checks that CustomAppFilter hides components and that the launcher model leaves them out. The
 * app helper builds LauncherActivityInfo objects by reflection so activities can be added to the
 * shadow LauncherApps. drawerPackages runs the model's worker looper and then the main looper
 * before reading model.apps, so it sees the state after the reload. Each test gets its context
 * from TestSupport.fresh(), so the hide sets start empty.
 */
package projekt.launcher.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.os.Process;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.TestSupport;

/** Hidden apps and dashboards: the drawer's model leaves out what the filter hides. */
@RunWith(RobolectricTestRunner.class)
public class CustomAppFilterTest {
    /**
     * Each component is named pkg/pkg.Main, so "org.hidden/org.hidden.Main" is exactly the
     * flattened name of the app built for "org.hidden".
     */
    private static LauncherActivityInfo app(Context context, String pkg) {
        ActivityInfo info = new ActivityInfo();
        info.packageName = pkg;
        info.name = pkg + ".Main";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The constructor is reached through ReflectionHelpers with the app context and a
        // LauncherActivityInfoInternal that has no incremental install in progress.
        return ReflectionHelpers.callConstructor(LauncherActivityInfo.class, ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(info, new IncrementalStatesInfo(false, 1f, 0), Process.myUserHandle())));
    }

    /**
     * Returns the package names in model order after both loopers have run. The worker looper must
     * run first so its results are posted before the main looper idles.
     */
    private static List<String> drawerPackages(LauncherModel model) {
        shadowOf(LauncherModel.getWorkerLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> packages = new ArrayList<>();
        for (LauncherActivityInfo info : model.apps) {
            packages.add(info.getComponentName().getPackageName());
        }
        return packages;
    }

    @Test
    public void hiddenAppIsSavedAndLeftOutOfTheDrawer() {
        Context context = TestSupport.fresh();
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        // Both activities are added for the current user, the one the model loads for.
        shadowOf(launcherApps).addActivity(Process.myUserHandle(), app(context, "org.shown"));
        shadowOf(launcherApps).addActivity(Process.myUserHandle(), app(context, "org.hidden"));
        LauncherModel model = LauncherAppState.getInstance(context).getModel();

        CustomAppFilter.Companion.setAppHidden(context, "org.hidden/org.hidden.Main", true);
        // The flattened component is saved as the only member of the all_apps_hide string set.
        assertEquals(Set.of("org.hidden/org.hidden.Main"), App.getSharedPrefs().getStringSet("all_apps_hide", null));
        assertEquals(List.of("org.shown"), drawerPackages(model));

        CustomAppFilter.Companion.setAppHidden(context, "org.hidden/org.hidden.Main", false);
        // Unhiding the component brings both apps back after the next reload.
        assertEquals(2, drawerPackages(model).size());
    }

    @Test
    public void dashboardsAndTheLauncherItselfAreHidden() {
        Context context = TestSupport.fresh();
        CustomAppFilter filter = new CustomAppFilter(context);
        ComponentName dashboard = new ComponentName("org.theme", "org.theme.Dashboard");
        // A dashboard is shown until it is marked hidden.
        assertTrue(filter.shouldShowApp(dashboard));
        // Dashboards are marked with a separate static call that takes the flattened component
        // name.
        CustomAppFilter.setDashboardAppHidden(context, dashboard.flattenToString(), true);
        assertFalse(filter.shouldShowApp(dashboard));
        // The launcher's own activity is filtered out even though it was never marked hidden.
        assertFalse(filter.shouldShowApp(new ComponentName(context, ProjektLauncher.class)));
    }
}
