/*
 * Continues a purchase after a product lookup: once the billing library answers, the first
 * returned product is handed to the manager's billing client to open the purchase flow.
 */
package com.android.launcher3;

import android.app.Activity;

import java.util.List;

/**
 * Answer of the product query of BillingManager.querySkuDetails: opens the store's purchase for the
 * product the query returned.
 */
public final class SkuDetailsHandler implements SkuDetailsResponseListener {
    public final BillingManager manager;

    public SkuDetailsHandler(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        Activity activity = manager.activity;
        // Response code 0 is the billing library's OK. A failure, an empty product list or a
        // manager without an activity ends quietly and opens no purchase screen.
        if (billingResult.responseCode != 0 || skuDetailsList == null || skuDetailsList.isEmpty() || activity == null) {
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
        manager.billingClient.launchBillingFlow(activity, params);
    }
}
