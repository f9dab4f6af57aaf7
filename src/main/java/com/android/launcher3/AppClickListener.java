package com.android.launcher3;

import android.view.View;

import com.android.launcher3.allapps.AllAppsGridAdapter;

/**
 * A click listener for the all apps icon with the all apps adapter.
 */
public class AppClickListener implements View.OnClickListener {
    public final AllAppsGridAdapter adapter;

    public AppClickListener(AllAppsGridAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Always launches the adapter's itemInfo, not the clicked view's tag, so every view
        // sharing this listener opens the same item.
        adapter.launcher.startActivitySafely(
                view, adapter.itemInfo, null);
    }
}
