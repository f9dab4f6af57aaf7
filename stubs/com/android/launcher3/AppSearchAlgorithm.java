// Stand-in: the launcher base's local app search (host program, not in this repository): the
// installed apps the model holds whose label, or a word of it, starts with the query.
package com.android.launcher3;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppSearchAlgorithm {
    private final Context mContext;

    public AppSearchAlgorithm(Context context) {
        mContext = context;
    }

    public void doSearch(String query, SearchHelper.SearchCallback callback) {
        String q = query.trim().toLowerCase(Locale.getDefault());
        List<LauncherActivityInfo> apps = LauncherAppState.getInstance(mContext).getModel().apps;
        List<LauncherActivityInfo> copy;
        synchronized (apps) {
            copy = new ArrayList<>(apps);
        }
        copy.sort((a, b) -> a.getLabel().toString().compareToIgnoreCase(b.getLabel().toString()));
        ArrayList<PackageUserKey> result = new ArrayList<>();
        for (LauncherActivityInfo info : copy) {
            String label = info.getLabel().toString().toLowerCase(Locale.getDefault());
            PackageUserKey key = new PackageUserKey(info.getComponentName().getPackageName(), info.getUser());
            if ((label.startsWith(q) || label.contains(" " + q)) && !result.contains(key)) {
                result.add(key);
            }
        }
        callback.onSearchResult(query, result);
    }
}
