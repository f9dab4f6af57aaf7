// Stand-in for the launcher base's theme attribute helper (host program, not in this repository).
package com.android.launcher3;

import android.content.Context;
import android.content.res.TypedArray;

public final class Themes {
    private Themes() {
    }

    public static boolean getAttrBoolean(Context context, int attr) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        boolean value = ta.getBoolean(0, false);
        ta.recycle();
        return value;
    }

    public static int getAttrColor(Context context, int attr) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        int value = ta.getColor(0, 0);
        ta.recycle();
        return value;
    }
}
