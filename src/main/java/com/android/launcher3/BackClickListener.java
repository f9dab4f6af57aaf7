/*
 * A click listener that passes a toolbar tap to the activity's back handling, so the arrow acts
 * exactly like the system back key.
 */
package com.android.launcher3;

import android.app.Activity;
import android.view.View;

/** The back arrow of a toolbar: leaves the screen. */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
