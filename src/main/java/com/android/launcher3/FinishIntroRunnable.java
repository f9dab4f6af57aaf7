/*
 * A Runnable that calls finish on the intro activity it holds, for use as a posted or delayed
 * callback.
 */
package com.android.launcher3;

import projekt.launcher.activities.IntroActivity;

/** Closes the intro, which returns to the launcher that opened it. */
public final class FinishIntroRunnable implements Runnable {
    public final IntroActivity activity;

    public FinishIntroRunnable(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
