// Stand-in for the launcher base's icon provider (host program, not in this repository): gives the
// icon cache an app's icon. The app replaces it through R.string.icon_provider_class.
package com.android.launcher3;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;

import projekt.launcher.R;

public class IconProvider {
    public IconProvider(Context context) {
    }

    public static IconProvider newInstance(Context context) {
        return ResourceBasedOverride.getObject(IconProvider.class, context, R.string.icon_provider_class);
    }

    public Drawable getIcon(LauncherActivityInfo info, int iconDpi, boolean flattenDrawable) {
        return info == null ? null : info.getIcon(iconDpi);
    }
}
