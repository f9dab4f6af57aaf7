/*
 * Click handler that starts the intent given at construction through Launcher.startActivitySafely,
 * passing along the clicked view and the item info.
 */
package com.android.launcher3;

import android.content.Intent;
import android.view.View;

/** The Sesame entry of an app's long-press menu: opens Sesame's screen for that app. */
public final class SesameClickListener implements View.OnClickListener {
    public final Intent intent;
    public final Launcher launcher;
    public final ItemInfo itemInfo;

    public SesameClickListener(Intent intent, Launcher launcher, ItemInfo itemInfo) {
        this.intent = intent;
        this.launcher = launcher;
        this.itemInfo = itemInfo;
    }

    @Override
    public void onClick(View view) {
        launcher.startActivitySafely(view, intent, itemInfo);
    }
}
