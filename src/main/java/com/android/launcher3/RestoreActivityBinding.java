/*
 * Immutable holder of RestoreActivity's views. Every view is passed in rather than looked up, so
 * each field is exactly what the caller supplied, null included. PostToUiRunnable reads
 * backupProgress and backupApply from it to show when work is running.
 */
package com.android.launcher3;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of layout/restore_activity (RestoreActivity looks the views up itself). */
public final class RestoreActivityBinding {
    public final RelativeLayout root;
    /**
     * A TextView that acts as the button; the progress runnable enables it and disables it.
     */
    public final TextView backupApply;
    public final ProgressBar backupProgress;
    public final LinearLayout bottomSheet;
    public final CheckBox checkboxHomescreen;
    public final CheckBox checkboxSettings;
    public final CheckBox checkboxWallpaper;
    public final ImageView previewImage;

    public RestoreActivityBinding(RelativeLayout root, TextView backupApply, ProgressBar backupProgress,
            LinearLayout bottomSheet, CheckBox checkboxHomescreen, CheckBox checkboxSettings,
            CheckBox checkboxWallpaper, ImageView previewImage) {
        this.root = root;
        this.backupApply = backupApply;
        this.backupProgress = backupProgress;
        this.bottomSheet = bottomSheet;
        this.checkboxHomescreen = checkboxHomescreen;
        this.checkboxSettings = checkboxSettings;
        this.checkboxWallpaper = checkboxWallpaper;
        this.previewImage = previewImage;
    }
}
