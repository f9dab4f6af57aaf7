// Stand-in for the launcher base's drawable factory (host program, not in this repository): makes
// the drawable an item's icon view shows. The app replaces it through R.string.drawable_factory_class.
package com.android.launcher3;

import android.content.Context;

import projekt.launcher.R;

public class DrawableFactory {
    private static DrawableFactory sInstance;

    public static synchronized DrawableFactory get(Context context) {
        if (sInstance == null) {
            sInstance = ResourceBasedOverride.getObject(DrawableFactory.class, context.getApplicationContext(),
                    R.string.drawable_factory_class);
        }
        return sInstance;
    }

    public FastBitmapDrawable newIcon(ItemInfoWithIcon info) {
        FastBitmapDrawable drawable = new FastBitmapDrawable(info.iconBitmap, info.iconColor);
        drawable.setIsDisabled(info.isDisabled());
        return drawable;
    }
}
