/*
 * A dialog button listener whose only effect is App.paymentManager.querySkuDetails on the held
 * activity.
 */
package com.android.launcher3;

import android.app.Activity;
import android.content.DialogInterface;

import projekt.launcher.App;

/**
 * "Continue" of the repeated-purchase warning: goes on to the purchase.
 */
public final class ContinuePurchaseClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ContinuePurchaseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the index of the pressed button are not used.
        App.paymentManager.querySkuDetails(activity);
    }
}
