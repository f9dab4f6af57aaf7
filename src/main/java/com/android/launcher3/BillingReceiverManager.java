/*
 * Owns a PurchaseBroadcastReceiver built with a purchase-update listener, and unregisters it from
 * the stored context. The receiver's registered flag is checked first, so an unregistered receiver
 * only gets a warning logged.
 */
package com.android.launcher3;

import android.content.Context;

public final class BillingReceiverManager {
    public final PurchaseBroadcastReceiver receiverState;
    public final Context context;

    public BillingReceiverManager(Context context, PurchasesUpdatedListener purchaseUpdateListener) {
        this.context = context;
        this.receiverState = new PurchaseBroadcastReceiver(this, purchaseUpdateListener);
    }

    public final void unregister() {
        PurchaseBroadcastReceiver receiver = this.receiverState;
        Context context = this.context;
        if (!receiver.registered) {
            BillingLog.warn("BillingBroadcastManager", "Receiver is not registered.");
            return;
        }
        BillingReceiverManager billingReceiverManager = receiver.manager;
        context.unregisterReceiver(billingReceiverManager.receiverState);
        // Cleared so that a repeat call takes the warning path instead of unregistering again.
        receiver.registered = false;
    }
}
