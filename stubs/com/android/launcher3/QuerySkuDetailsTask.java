// Stand-in: Play Billing's internal query of product details (library not served); the answer goes
// to the listener on the main thread.
package com.android.launcher3;

import android.os.Bundle;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuerySkuDetailsTask implements Callable<Void> {
    private final BillingClientImpl client;
    private final String skuType;
    private final List<SkuItem> skus;
    private final SkuDetailsResponseListener listener;

    public QuerySkuDetailsTask(BillingClientImpl client, String skuType, List<SkuItem> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        ArrayList<String> ids = new ArrayList<>();
        for (SkuItem item : skus) {
            ids.add(item.sku);
        }
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", ids);
        query.putString("playBillingLibraryVersion", client.version);
        BillingResult result;
        List<SkuDetails> details = null;
        try {
            // Every id goes into one request here, while the Play Billing library splits the list
            // into requests of at most 20 ids.
            Bundle bundle = client.service.getSkuDetails(3, client.appContext.getPackageName(), skuType, query);
            result = BillingLog.resultFromBundle(bundle, "BillingClient");
            ArrayList<String> list = bundle == null ? null : bundle.getStringArrayList("DETAILS_LIST");
            if (result.responseCode == 0 && list == null) {
                result = BillingResults.INTERNAL_ERROR;
            } else if (result.responseCode == 0) {
                details = new ArrayList<>();
                for (String json : list) {
                    details.add(new SkuDetails(json));
                }
            }
        } catch (JSONException e) {
            result = BillingResults.INTERNAL_ERROR;
            details = null;
        } catch (Exception e) {
            BillingLog.warn("BillingClient", "querySkuDetailsAsync got a remote exception (try to reconnect)." + e);
            result = BillingResults.SERVICE_DISCONNECTED;
        }
        final BillingResult answer = result;
        final List<SkuDetails> answerDetails = details;
        BillingClientImpl.postToMainThread(client, () -> listener.onSkuDetailsResponse(answer, answerDetails));
        return null;
    }
}
