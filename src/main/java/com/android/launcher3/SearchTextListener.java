/*
 * Query listener for the icon chooser. Submitting and each text change run the same filter over
 * the activity's icon names, and filterIconsByQuery pushes the result into its adapter.
 */
package com.android.launcher3;

import androidx.appcompat.widget.SearchView;

import java.util.List;

import projekt.launcher.activities.ChooseIconActivity;

/** Typing in the icon chooser's search field shows the icons whose names hold the text. */
public final class SearchTextListener implements SearchView.OnQueryTextListener {
    public final ChooseIconActivity activity;

    public SearchTextListener(ChooseIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // Before the adapter exists, nothing is filtered and false reports the query as unhandled.
        if (activity.adapter == null) return false;
        // The chooser's lists of app icons lead with their header slot; the filter adds its own.
        List<String> all = activity.usingDefaultIcons
                ? activity.defaultApps.subList(1, activity.defaultApps.size()) : activity.allIcons;
        // Similar icons are passed only when the chooser is not showing the default app list.
        SesameLibUtilsKt.filterIconsByQuery(text, activity.usingDefaultIcons ? null : activity.similarIcons, all,
                activity.adapter);
        return true;
    }
}
