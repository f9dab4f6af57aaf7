// Stand-in for the launcher base's package helper (host program, not in this repository). Only the
// members the app calls.
package com.android.launcher3.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.Toast;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.compat.LauncherAppsCompat;

import projekt.launcher.R;

public class PackageManagerHelper {
    private final Context mContext;

    public PackageManagerHelper(Context context) {
        mContext = context;
    }

    /** Opens the system's details screen of the item's app. */
    public void startDetailsActivityForInfo(ItemInfo info, Rect sourceBounds, Bundle opts) {
        ComponentName component = info.getTargetComponent();
        try {
            LauncherAppsCompat.getInstance(mContext).showAppDetailsForProfile(component, info.user);
        } catch (SecurityException | ActivityNotFoundException e) {
            Toast.makeText(mContext, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }
}
