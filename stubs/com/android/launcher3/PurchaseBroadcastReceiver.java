// Stand-in: Play Billing's internal receiver of the store's PURCHASES_UPDATED broadcast (library
// not served): hands the result and purchases to the app's listener.
package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PurchaseBroadcastReceiver extends BroadcastReceiver {
    public final BillingReceiverManager manager;
    public final PurchasesUpdatedListener listener;
    public boolean registered;

    public PurchaseBroadcastReceiver(BillingReceiverManager manager, PurchasesUpdatedListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onPurchasesUpdated(BillingLog.resultFromBundle(intent.getExtras(), "BillingBroadcastManager"),
                BillingLog.purchasesFromBundle(intent.getExtras()));
    }
}
