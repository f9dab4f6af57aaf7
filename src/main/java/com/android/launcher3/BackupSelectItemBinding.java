/*
 * Binds one row of the backup picker: a thumbnail, a title and a date view.
 */
package com.android.launcher3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import projekt.launcher.R;

/** View binding of layout/backup_select_item. */
public final class BackupSelectItemBinding {
    public final LinearLayout root;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView date;

    private BackupSelectItemBinding(LinearLayout root) {
        this.root = root;
        thumbnail = root.findViewById(R.id.thumbnail);
        title = root.findViewById(R.id.title);
        date = root.findViewById(R.id.date);
    }

    /**
     * The root is cast to LinearLayout. Passing the parent lets the row's layout attributes be
     * resolved against it even when attachToParent is false.
     */
    public static BackupSelectItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BackupSelectItemBinding((LinearLayout) inflater.inflate(R.layout.backup_select_item, parent, attachToParent));
    }
}
