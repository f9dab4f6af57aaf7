/*
 * Inflates the backup screen and finds its views once: a preview image, a bottom sheet holding a
 * title field, checkboxes for what the backup includes, and an apply button with its progress bar.
 * The factory casts the inflated root to RelativeLayout, so the layout's top element must stay a
 * RelativeLayout or inflate throws ClassCastException.
 */
package com.android.launcher3;

import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import projekt.launcher.R;

/** View binding of layout/backup_activity. */
public final class BackupActivityBinding {
    public final RelativeLayout root;
    public final ImageView previewImage;
    public final LinearLayout bottomSheet;
    public final TextInputEditText title;
    public final CheckBox checkboxHomescreen;
    public final CheckBox checkboxSettings;
    public final CheckBox checkboxWallpaper;
    public final TextView backupApply;
    public final ProgressBar backupProgress;

    /**
     * Lookups run only here; a view missing from the layout leaves its field null.
     */
    private BackupActivityBinding(RelativeLayout root) {
        this.root = root;
        previewImage = root.findViewById(R.id.preview_image);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        title = root.findViewById(R.id.title);
        checkboxHomescreen = root.findViewById(R.id.checkbox_homescreen);
        checkboxSettings = root.findViewById(R.id.checkbox_settings);
        checkboxWallpaper = root.findViewById(R.id.checkbox_wallpaper);
        backupApply = root.findViewById(R.id.backup_apply);
        backupProgress = root.findViewById(R.id.backup_progress);
    }

    public static BackupActivityBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must place root itself.
        return new BackupActivityBinding((RelativeLayout) inflater.inflate(R.layout.backup_activity, null, false));
    }
}
