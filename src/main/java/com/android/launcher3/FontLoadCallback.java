/*
 * Callback reporting either a loaded Typeface with a flag or an int failure reason.
 */
package com.android.launcher3;

import android.graphics.Typeface;

public abstract class FontLoadCallback {
    public abstract void onFontLoadFailed(int reason);

    public abstract void onFontLoaded(Typeface typeface, boolean flag);
}
