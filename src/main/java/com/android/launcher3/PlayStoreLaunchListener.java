/*
 * Click handler that opens the app store details page for the clicked item's target package in a
 * new task, through the launcher's safe start. It then closes open floating views and ends any
 * auto-cancel action mode.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.launcher3.compat.LauncherAppsCompat;

public final class PlayStoreLaunchListener implements View.OnClickListener {
    public final ItemInfo item;
    public final BaseLauncherActivity launcher;

    public PlayStoreLaunchListener(ItemInfo itemInfo, BaseLauncherActivity activity) {
        this.item = itemInfo;
        this.launcher = activity;
    }

    @Override
    public final void onClick(View view) {
        ItemInfo itemInfo = this.item;
        BaseLauncherActivity activity = this.launcher;
        Context context = view.getContext();
        context.getPackageManager();
        LauncherAppsCompat.getInstance(context);
        // The id query parameter is the target component's package name, appended as is.
        activity.startActivitySafely(view, new Intent().setAction(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + itemInfo.getTargetComponent().getPackageName())), itemInfo);
        // Views are closed only after the start request has been issued.
        FloatingView.closeOpenViews(activity, true, 1023);
        activity.finishAutoCancelActionMode();
    }
}
