/*
 * ArrayAdapter over package-name strings, using the platform's one-line text row. getView lets the
 * base class create or reuse the TextView. It then replaces the text with the app's label and puts
 * the app's icon at the start.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/** A dialog list of installed apps, given by package name: each row shows the app's icon and label. */
public final class PackageListAdapter extends ArrayAdapter<String> {
    public PackageListAdapter(Context context, List<String> packages) {
        super(context, android.R.layout.simple_list_item_1, packages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        PackageManager pm = getContext().getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(getItem(position), 0);
            Drawable icon = info.loadIcon(pm);
            // The icon is scaled to the platform's app icon size, and the gap is a quarter of it:
            // 48 px gives a 12 px gap.
            int size = view.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
            icon.setBounds(0, 0, size, size);
            view.setCompoundDrawablesRelative(icon, null, null, null);
            view.setCompoundDrawablePadding(size / 4);
            view.setText(info.loadLabel(pm));
        } catch (PackageManager.NameNotFoundException e) {
            view.setCompoundDrawablesRelative(null, null, null, null);
        }
        return view;
    }
}
