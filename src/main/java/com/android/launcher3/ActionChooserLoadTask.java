/*
 * Looks up the other launcher activities on whatever thread runs this task, then posts to the
 * activity's main handler to show them in a chooser dialog. The posted step dismisses any progress
 * dialog and builds a non-cancelable dialog backed by an AppChooserAdapter. Item clicks go to an
 * AppChooserClickListener that shares that same adapter.
 */
package com.android.launcher3;

import android.app.ProgressDialog;

import androidx.appcompat.app.AlertController;

import java.util.List;

import projekt.launcher.activities.ActionChooserActivity;

public final class ActionChooserLoadTask implements Runnable {
    public final ActionChooserActivity activity;

    public ActionChooserLoadTask(ActionChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The lookup happens before posting, so only the dialog work runs on the main handler.
        final List otherLauncherActivities = ActivityInfoUtils.getOtherLauncherActivities(activity);
        activity.mainHandler.post(new Runnable() {
            @Override
            public final void run() {

                ActionChooserActivity activity = ActionChooserLoadTask.this.activity;
                List list = otherLauncherActivities;
                int i = ActionChooserActivity.DEFAULT_INDEX;

                NullChecks.checkNotNullParameter(list, "items");
                // If the activity was destroyed while loading, no dialog is built and the results
                // are dropped.
                if (!activity.isDestroyed()) {
                    ProgressDialog progressDialog = activity.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    AppChooserAdapter appChooserAdapter = new AppChooserAdapter(activity, list, null, false);
                    DialogHelper.Builder builder = new DialogHelper.Builder(activity);
                    AppChooserClickListener itemClickListener;
                    itemClickListener = new AppChooserClickListener(activity, appChooserAdapter);
                    AlertController.AlertParams params = builder.params;
                    params.mAdapter = appChooserAdapter;
                    params.mOnClickListener = itemClickListener;
                    // Not cancelable, so back presses and outside taps do not dismiss the dialog.
                    params.mCancelable = false;
                    builder.show();
                }
            }
        });
    }
}
