/*
 * Toggles RestoreActivity's progress bar and apply button together from one flag. It reads the
 * views through the activity's binding each time it runs. As a Runnable, it can be posted to the
 * UI thread.
 */
package com.android.launcher3;

import android.view.View;

import projekt.launcher.activities.backupreset.RestoreActivity;

/** Shows (true) or hides (false) the restore screen's progress; the apply button waits meanwhile. */
public final class PostToUiRunnable implements Runnable {
    private final RestoreActivity activity;
    private final boolean show;

    public PostToUiRunnable(RestoreActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void run() {
        RestoreActivityBinding binding = RestoreActivity.getBinding(activity);
        binding.backupProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.backupApply.setEnabled(!show);
    }
}
