// Stand-in: the launcher base's drawer app list (host program, not in this repository): all apps in
// label order, or only a search's hits; the drawer's list adapter shows "results".
package com.android.launcher3;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsAdapter {
    public final List<ItemInfo> apps = new ArrayList<>();
    public final List<ItemInfo> results = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;
    private ArrayList<PackageUserKey> mFilter;

    public void setApps(List<ItemInfo> items) {
        apps.clear();
        apps.addAll(items);
        update();
    }

    /** Shows only the given apps, in their order (null: all apps); false when they were already shown. */
    public boolean setResults(ArrayList<PackageUserKey> keys) {
        boolean same = mFilter != null && mFilter.equals(keys);
        mFilter = keys;
        update();
        return !same;
    }

    public boolean isEmpty() {
        return results.isEmpty();
    }

    private void update() {
        results.clear();
        if (mFilter == null) {
            results.addAll(apps);
        } else {
            for (PackageUserKey key : mFilter) {
                for (ItemInfo app : apps) {
                    if (key.equals(new PackageUserKey(app.getTargetComponent().getPackageName(), app.user))) {
                        results.add(app);
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
