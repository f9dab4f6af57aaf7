// Stand-in: Play Billing's internal acknowledge call to the store (library not served); the answer
// goes to the listener on the main thread.
package com.android.launcher3;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class AcknowledgeTask implements Callable<Void> {
    private final BillingClientImpl client;
    private final AcknowledgePurchaseParams params;
    private final Listener listener;

    public AcknowledgeTask(BillingClientImpl client, AcknowledgePurchaseParams params, Listener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        BillingResult result;
        try {
            Bundle extras = new Bundle();
            extras.putString("playBillingLibraryVersion", client.version);
            result = BillingLog.resultFromBundle(client.service.acknowledgePurchase(9,
                    client.appContext.getPackageName(), params.purchaseToken, extras), "BillingClient");
        } catch (Exception e) {
            BillingLog.warn("BillingClient", "Error acknowledge purchase; ex: " + e);
            result = BillingResults.SERVICE_DISCONNECTED;
        }
        final BillingResult answer = result;
        BillingClientImpl.postToMainThread(client, () -> listener.onResult(answer));
        return null;
    }
}
