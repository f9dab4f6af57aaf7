// Stand-in: the launcher base's local app search (host program, not in this repository): the
// installed apps the model holds whose label, or a word of it, starts with the query.
package com.android.launcher3;

import android.content.Context;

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
        List<IconPreviewItem> apps = LauncherAppState.getInstance(mContext).getModel().appInfos;
        List<IconPreviewItem> copy;
        synchronized (LauncherAppState.getInstance(mContext).getModel().apps) {
            copy = new ArrayList<>(apps);
        }
        copy.sort((a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
        ArrayList<PackageUserKey> result = new ArrayList<>();
        for (IconPreviewItem app : copy) {
            String label = String.valueOf(app.title).toLowerCase(Locale.getDefault());
            PackageUserKey key = new PackageUserKey(app.getTargetComponent().getPackageName(), app.user);
            if (matches(label, q) && !result.contains(key)) {
                result.add(key);
            }
        }
        callback.onSearchResult(query, result);
    }

    /** The label starts with the query, or a word of it does (after a space, dot or other non-letter). */
    private static boolean matches(String label, String query) {
        for (int i = 0; i <= label.length() - query.length(); i++) {
            if ((i == 0 || !Character.isLetterOrDigit(label.charAt(i - 1))) && label.startsWith(query, i)) {
                return true;
            }
        }
        return false;
    }
}
