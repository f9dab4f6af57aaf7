/*
 * Toggles BackupActivity's progress bar and apply button together from one flag. It gets the views
 * from the activity's binding on each run, so it sees the current binding when posted to the UI
 * thread.
 */
package com.android.launcher3;

import android.view.View;

import projekt.launcher.activities.backupreset.BackupActivity;

/** Shows (true) or hides (false) the backup screen's progress; the apply button waits meanwhile. */
public final class ProgressRunnable implements Runnable {
    private final BackupActivity activity;
    private final boolean show;

    public ProgressRunnable(BackupActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void run() {
        BackupActivityBinding binding = activity.getBinding();
        binding.backupProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.backupApply.setEnabled(!show);
    }
}
