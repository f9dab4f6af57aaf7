package com.android.launcher3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * A {@link DialogInterface.OnClickListener} that opens the market details page of {@link KeyApp#PACKAGE_NAME}.
 */
public final class RateAppClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public RateAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Ignores which button was pressed. With no app to handle the market scheme, startActivity
        // throws ActivityNotFoundException.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + KeyApp.PACKAGE_NAME)));
        } catch (ActivityNotFoundException e) {
            // No market app installed; ignore the tap.
        }
    }
}
