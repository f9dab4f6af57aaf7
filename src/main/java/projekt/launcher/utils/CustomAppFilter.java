/*
 * Decides which app components the launcher lists, using two string sets of flattened component
 * names kept in shared preferences, and lets callers add or remove names from those sets.
 * shouldShowApp rejects any component found in either set, and the launcher's own activity. The
 * setters save the changed set and then queue a PackageUpdateEvent for each user profile, so the
 * app list is rebuilt through this filter with the new sets.
 */
package projekt.launcher.utils;

import android.content.ComponentName;
import android.content.Context;
import android.os.UserHandle;

import com.android.launcher3.AppFilter;
import com.android.launcher3.ExecutorProvider;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.PackageUpdateEvent;
import com.android.launcher3.compat.UserManagerCompat;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;

public final class CustomAppFilter extends AppFilter {
    public static final Companion Companion = new Companion();
    /**
     * Built from the context at construction and compared by equality against each component, so
     * the launcher is not listed as one of its own apps.
     */
    public final ComponentName launcherComponent;
    
    public CustomAppFilter(Context context) {
        Intrinsics.checkNotNull(context);
        this.launcherComponent = new ComponentName(context, ProjektLauncher.class);
    }
    
    // Hides apps and dashboards the user chose to hide, and the launcher itself
    @Override public boolean shouldShowApp(ComponentName componentName) {
        Intrinsics.checkNotNullParameter(componentName, "componentName");
        // Entries must match ComponentName.flattenToString exactly, so a name saved in any other
        // form hides nothing; a key that was never written yields an empty set.
        Set<String> hiddenApps = App.getSharedPrefs().getStringSet("all_apps_hide", new LinkedHashSet<String>());
        Intrinsics.checkNotNull(hiddenApps);
        if (hiddenApps.contains(componentName.flattenToString())) {
            return false;
        }
        Set<String> hiddenDashboards = App.getSharedPrefs().getStringSet("all_dashboards_hide", new LinkedHashSet<String>());
        Intrinsics.checkNotNull(hiddenDashboards);
        // Example: if neither set holds the component, the result depends only on the last
        // comparison, giving false for ProjektLauncher and true for anything else.
        return !hiddenDashboards.contains(componentName.flattenToString()) && !Intrinsics.areEqual(componentName, this.launcherComponent);
    }
    
    public static final class Companion {
        public static final void setAppHidden(Context context, String comp, boolean hidden) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(comp, "comp");
            // The stored set is changed on a copy, which is saved before the list is refreshed.
            Set<String> hiddenApps = new LinkedHashSet<>(CustomAppFilter.Companion.getHiddenApps());
            // Adding a name already present, or removing one that is absent, leaves the set
            // unchanged, but it is still saved and the list still refreshed.
            if (hidden) {
                hiddenApps.add(comp);
            } else {
                hiddenApps.remove(comp);
            }
            App.getSharedPrefs().edit().putStringSet("all_apps_hide", hiddenApps).apply();
            refreshAppList(context);
        }
        
        /**
         * Returns the saved set of hidden app names, or an empty set when the key has never been
         * written; the dashboard set is not included.
         */
        public static final Set<String> getHiddenApps() {
            Set<String> hiddenApps = App.getSharedPrefs().getStringSet("all_apps_hide", new LinkedHashSet<String>());
            Intrinsics.checkNotNull(hiddenApps);
            return hiddenApps;
        }
        
        public static final void refreshAppList(Context context) {
            LauncherAppState instance = LauncherAppState.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(instance, "LauncherAppState.getInstance(context)");
            ExecutorProvider executorProvider = instance.executorProvider;
            UserManagerCompat userManagerCompat = UserManagerCompat.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(userManagerCompat, "UserManagerCompat.getInstance(context)");
            // One event is queued per user profile, so apps in every profile are filtered again.
            for (UserHandle user : userManagerCompat.getUserProfiles()) {
                executorProvider.enqueue(new PackageUpdateEvent(8, user));
            }
        }
    }
    
    /**
     * Same as Companion.setAppHidden but for the dashboard key.
     */
    public static final void setDashboardAppHidden(Context context, String component, boolean hidden) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(component, "component");
        // A fresh copy of the dashboard set is edited, as in setAppHidden, and saved before the
        // refresh.
        Set<String> stringSet = new LinkedHashSet<>(App.getSharedPrefs().getStringSet("all_dashboards_hide", new LinkedHashSet<String>()));
        if (hidden) {
            stringSet.add(component);
        } else {
            stringSet.remove(component);
        }
        App.getSharedPrefs().edit().putStringSet("all_dashboards_hide", stringSet).apply();
        // Repeats the loop from refreshAppList inline, so both hiding paths queue the same events.
        LauncherAppState instance = LauncherAppState.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "LauncherAppState.getInstance(context)");
        ExecutorProvider executorProvider = instance.executorProvider;
        UserManagerCompat userManagerCompat = UserManagerCompat.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(userManagerCompat, "UserManagerCompat.getInstance(context)");
        for (UserHandle user : userManagerCompat.getUserProfiles()) {
            executorProvider.enqueue(new PackageUpdateEvent(8, user));
        }
    }
}
