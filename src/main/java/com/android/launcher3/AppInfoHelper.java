/*
 * Answers package questions for the launcher through LauncherAppsCompat and the PackageManager
 * taken from the context at construction. Flag checks read ApplicationInfo for a given package and
 * user and test one fixed bit, treating a missing ApplicationInfo as false. A static helper builds
 * a store search intent from a string resource, and another method turns a package's first
 * launchable activity into a launch intent.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.UserHandle;
import android.text.TextUtils;

import com.android.launcher3.compat.LauncherAppsCompat;

import java.net.URISyntaxException;
import java.util.List;

import projekt.launcher.R;

public class AppInfoHelper {
    public final Context context;
    public final PackageManager packageManager;
    public final LauncherAppsCompat launcherApps;

    public AppInfoHelper(Context context) {
        this.context = context;
        packageManager = context.getPackageManager();
        launcherApps = LauncherAppsCompat.getInstance(context);
    }

    public static Intent createMarketSearchIntent(Context context, String pkg) {
        Intent intent;

        try {
            // The intent comes from a URI string resource, so a malformed resource fails here as a
            // RuntimeException instead of a checked exception.
            intent = Intent.parseUri(context.getString(R.string.market_search_intent), 0);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }

        // A null or empty package leaves the base search URI unchanged; otherwise the package is
        // added as the "q" query parameter.
        if (!TextUtils.isEmpty(pkg)) {
            final Uri data = intent.getData();
            intent.setData(data.buildUpon().appendQueryParameter("q", pkg).build());
        }

        return intent;
    }

    public boolean isSystemApp(String pkg, UserHandle user) {
        // Passes 8192 as the lookup flags, unlike isExternalApp, which passes 0.
        final ApplicationInfo applicationInfo = this.launcherApps.getApplicationInfo(pkg, 8192, user);
        return applicationInfo != null && (applicationInfo.flags & 262144) != 0;
    }

    public boolean isExternalApp(String pkg, UserHandle user) {
        final ApplicationInfo applicationInfo = this.launcherApps.getApplicationInfo(pkg, 0, user);
        // The bit test only counts when ActivityInfoUtils.isAtLeastN is true; before that, this
        // returns false even if the bit is set.
        return applicationInfo != null && (ActivityInfoUtils.isAtLeastN && (applicationInfo.flags & 1073741824) != 0);
    }

    public Intent getLaunchIntentForPackage(String pkg, UserHandle user) {
        final List activityList = this.launcherApps.getActivityList(pkg, user);
        // Only the first activity in the list is used; a package with no activities yields null.
        return activityList.isEmpty() ? null : IconPreviewItem.makeLaunchIntent((LauncherActivityInfo) activityList.get(0));
    }

    public boolean isSafeMode2() {
        return context.getPackageManager().isSafeMode();
    }

}
