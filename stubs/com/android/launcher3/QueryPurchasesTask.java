// Stand-in: Play Billing's internal query of the owned purchases (library not served).
package com.android.launcher3;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryPurchasesTask implements Callable<Purchase.PurchasesResult> {
    private final BillingClientImpl client;
    private final String skuType;

    public QueryPurchasesTask(BillingClientImpl client, String skuType) {
        this.client = client;
        this.skuType = skuType;
    }

    @Override
    public Purchase.PurchasesResult call() {
        List<Purchase> owned = new ArrayList<>();
        String continuationToken = null;
        do {
            Bundle bundle;
            try {
                bundle = client.service.getPurchases(3, client.appContext.getPackageName(), skuType, continuationToken);
            } catch (Exception e) {
                BillingLog.warn("BillingClient", "Got exception trying to get purchases: " + e);
                return new Purchase.PurchasesResult(BillingResults.SERVICE_DISCONNECTED, null);
            }
            BillingResult result = BillingLog.resultFromBundle(bundle, "BillingClient");
            if (result.responseCode != 0) {
                return new Purchase.PurchasesResult(result, null);
            }
            List<Purchase> page = BillingLog.purchasesFromBundle(bundle);
            if (page == null) {
                return new Purchase.PurchasesResult(BillingResults.INTERNAL_ERROR, null);
            }
            owned.addAll(page);
            continuationToken = bundle.getString("INAPP_CONTINUATION_TOKEN");
        } while (!TextUtils.isEmpty(continuationToken));
        return new Purchase.PurchasesResult(BillingResults.OK, owned);
    }
}
