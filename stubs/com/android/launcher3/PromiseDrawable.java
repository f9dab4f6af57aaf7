// Stand-in: the launcher base's icon of an app still being installed (host program, not in this
// repository).
package com.android.launcher3;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class PromiseDrawable extends BitmapDrawable {
    /** Whether the app is downloading or installing now. */
    public boolean installing;

    public PromiseDrawable(Resources res, Bitmap icon) {
        super(res, icon);
    }
}
