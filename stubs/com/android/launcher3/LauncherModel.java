// Stand-in for the launcher base's model (host program, not in this repository): loads the installed
// apps on a worker looper and binds them to the launcher. Only the members the app calls.
package com.android.launcher3;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

public class LauncherModel {
    private static HandlerThread sWorkerThread;

    public final LauncherAppState app;
    /** The app's icon cache (set by LauncherAppState). */
    public IconCache iconCache;
    /** The apps the drawer shows, as the last load found them. */
    public final List<LauncherActivityInfo> apps = new ArrayList<>();
    /** The same apps as drawer items, with the titles and icons of the icon cache. */
    public final List<IconPreviewItem> appInfos = new ArrayList<>();

    /** Hides apps from the drawer (R.string.app_filter_class). */
    public final AppFilter appFilter;

    LauncherModel(LauncherAppState app) {
        this.app = app;
        appFilter = AppFilter.newInstance(app.context);
    }

    public static synchronized Looper getWorkerLooper() {
        if (sWorkerThread == null) {
            sWorkerThread = new HandlerThread("launcher-loader", Process.THREAD_PRIORITY_BACKGROUND);
            sWorkerThread.start();
        }
        return sWorkerThread.getLooper();
    }

    /** Loads the apps and binds them to the launcher on the main thread. */
    public void startLoader(Launcher launcher) {
        ImportDataTask.performImportIfPossible(app.context);
        loadApps();
        new Handler(Looper.getMainLooper()).post(launcher::onModelBound);
    }

    void loadApps() {
        LauncherApps launcherApps = app.context.getSystemService(LauncherApps.class);
        List<LauncherActivityInfo> loaded = new ArrayList<>();
        for (UserHandle user : launcherApps.getProfiles()) {
            for (LauncherActivityInfo info : launcherApps.getActivityList(null, user)) {
                if (appFilter.shouldShowApp(info.getComponentName())) {
                    loaded.add(info);
                }
            }
        }
        List<IconPreviewItem> items = new ArrayList<>();
        for (LauncherActivityInfo info : loaded) {
            IconPreviewItem item = new IconPreviewItem(app.context, info, info.getUser());
            app.iconCache.getTitleAndIcon(item, info);
            items.add(item);
        }
        synchronized (apps) {
            apps.clear();
            apps.addAll(loaded);
            appInfos.clear();
            appInfos.addAll(items);
        }
        Launcher launcher = app.launcher;
        if (launcher != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (launcher.appsView != null) launcher.appsView.setApps(new ArrayList<>(items));
            });
        }
    }

    /** The bound launcher, which receives the model's callbacks. */
    public Launcher getCallback() {
        return app.launcher;
    }

    /** Loads the apps again; -1: every page. */
    public void forceReload(int page) {
        loadApps();
    }

    public void onPackageAdded(String packageName, UserHandle user) {
        app.iconCache.removeIconsForPkg(packageName, user);
        loadApps();
    }
}
