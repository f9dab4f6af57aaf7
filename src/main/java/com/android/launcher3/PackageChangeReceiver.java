/*
 * One-shot broadcast receiver that re-checks a map of pending package names per user profile. Per
 * profile, packages that are no longer enabled are split into two groups by an ApplicationInfo
 * flag. Each non-empty group is queued on the executor provider as a PackageUpdateEvent: type 4
 * for flagged packages, type 3 for the rest. The receiver then unregisters itself from the
 * launcher context, so it acts on one broadcast only.
 */
package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.UserHandle;

import com.android.launcher3.compat.LauncherAppsCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class PackageChangeReceiver extends BroadcastReceiver {
    public final Context context;
    public final ExecutorProvider eventSink;
    public final MultiValueMap<UserHandle, String> pendingPackages;

    public PackageChangeReceiver(LauncherAppState launcherAppState, MultiValueMap<UserHandle, String> multiValueMap) {
        this.eventSink = launcherAppState.executorProvider;
        this.context = launcherAppState.context;
        this.pendingPackages = multiValueMap;
    }

    @Override
    public void onReceive(Context context2, Intent intent) {
        LauncherAppsCompat launcherAppsCompat = LauncherAppsCompat.getInstance(context2);
        context2.getPackageManager();
        LauncherAppsCompat instance = LauncherAppsCompat.getInstance(context2);
        for (Map.Entry<UserHandle, ArrayList<String>> entry : this.pendingPackages.entrySet()) {
            UserHandle key = entry.getKey();
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            // Copying into a HashSet drops duplicate names, so a package appears once per event.
            // Order within an event is not preserved.
            Iterator it = new HashSet((Collection) entry.getValue()).iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Packages still enabled for the profile produce no event.
                if (!launcherAppsCompat.isPackageEnabledForProfile(str, key)) {
                    ApplicationInfo applicationInfo = instance.getApplicationInfo(str, 8192, key);
                    // 0x40000 marks a suspended package
                    boolean z = false;
                    // A null ApplicationInfo leaves z false, so an unresolvable package lands in
                    // the type-3 group.
                    if (applicationInfo != null) {
                        if ((applicationInfo.flags & 262144) != 0) {
                            z = true;
                        }
                    }
                    if (z) {
                        arrayList2.add(str);
                    } else {
                        arrayList.add(str);
                    }
                }
            }
            // Empty groups are skipped, so a profile with nothing to report enqueues nothing.
            if (!arrayList.isEmpty()) {
                this.eventSink.enqueue(new PackageUpdateEvent(3, key, (String[]) arrayList.toArray(new String[arrayList.size()])));
            }
            if (!arrayList2.isEmpty()) {
                this.eventSink.enqueue(new PackageUpdateEvent(4, key, (String[]) arrayList2.toArray(new String[arrayList2.size()])));
            }
        }
        // The pending map is left untouched here; only the registration is removed.
        this.context.unregisterReceiver(this);
    }
}
