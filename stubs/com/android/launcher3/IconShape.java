// Stand-in for the launcher base's icon shape (host program, not in this repository): the shape the
// settings pick (pref_override_icon_shape), read again by init after a change.
package com.android.launcher3;

import android.content.Context;

import projekt.launcher.App;

public final class IconShape {
    private static String sShapePath;

    private IconShape() {
    }

    public static void init(Context context) {
        sShapePath = App.getStore().getIconShapePath();
    }

    public static String getShapePath() {
        return sShapePath;
    }
}
