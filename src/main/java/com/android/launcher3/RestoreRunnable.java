/*
 * Runs one of two follow-ups to a restore, chosen by type: 0 shows a long success toast and 1
 * schedules an app restart.
 */
package com.android.launcher3;

import android.app.Activity;
import android.widget.Toast;

import projekt.launcher.R;

public final class RestoreRunnable implements Runnable {
    /**
     * Only 0 and 1 are handled; any other value makes run throw.
     */
    public final int type;
    /**
     * Stored as Object and cast to Activity in run, so any other object fails there.
     */
    public final Object activity;

    public RestoreRunnable(
            int type,
            Object activity
    ) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Toast.makeText(
                        (Activity) this.activity, R.string.restore_successfull, 1
                ).show();
                break;
            case 1:
                ActivityInfoUtils.scheduleRestart((Activity) this.activity);
                break;
            default:
                throw new NullPointerException();
        }
    }
}
