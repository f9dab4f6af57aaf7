/*
 * Handles a purchase dialog button. It shows a no-connection toast, a warning dialog after
 * repeated attempts, or starts the billing SKU query. Every click counts as an attempt in shared
 * preferences.
 */
package com.android.launcher3;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.App;
import projekt.launcher.R;

public final class PurchaseClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public PurchaseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        if (!ActivityInfoUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, R.string.iap_no_connection, Toast.LENGTH_SHORT).show();
        } else if (App.getSharedPrefs().getInt("purchase_attempts", 0) > 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.iap_bug_title);
            builder.setMessage(R.string.iap_bug_text);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.dialog_continue, new ContinuePurchaseClickListener(activity));
            builder.setNegativeButton(android.R.string.cancel, DismissDialogClickListener.INSTANCE);
            builder.create().show();
        } else {
            BillingManager paymentManager = App.paymentManager;
            if (paymentManager == null) {
                // An unset payment manager throws here instead of starting the query.
                Intrinsics.throwUninitializedPropertyAccessException("paymentManager");
                throw null;
            }
            paymentManager.querySkuDetails(activity);
        }
        // The attempt count rises on every branch, including the offline one.
        int attempts = App.getSharedPrefs().getInt("purchase_attempts", 0) + 1;
        App.getSharedPrefs().edit().putInt("purchase_attempts", attempts).apply();
    }
}
