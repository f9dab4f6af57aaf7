// Stand-in: the launcher base's overview interaction state (host program, not in this repository): what
// the launcher tells SystemUI about the navigation bar.
package com.android.quickstep;

import android.content.Context;
import android.provider.Settings;

public class OverviewInteractionState {
    private static OverviewInteractionState sInstance;
    private final Context mContext;
    private float mBackButtonAlpha = 1f;

    private OverviewInteractionState(Context context) {
        mContext = context;
    }

    public static synchronized OverviewInteractionState getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OverviewInteractionState(context.getApplicationContext());
        }
        return sInstance;
    }

    /** The system's swipe-up-from-the-home-button setting. */
    public boolean isSwipeUpGestureEnabled() {
        return Settings.Secure.getInt(mContext.getContentResolver(), "swipe_up_to_switch_apps_enabled", 0) == 1;
    }

    public float getBackButtonAlpha() {
        return mBackButtonAlpha;
    }

    public void setBackButtonAlpha(float alpha) {
        mBackButtonAlpha = alpha;
    }
}
