// Stand-in: the launcher base's app filter (host program, not in this repository); the app's filter
// is named by R.string.app_filter_class.
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;

import projekt.launcher.R;

public class AppFilter {
    public static AppFilter newInstance(Context context) {
        return ResourceBasedOverride.getObject(AppFilter.class, context, R.string.app_filter_class);
    }

    public boolean shouldShowApp(ComponentName app) {
        return true;
    }
}
