// Stand-in: Play Billing's SkuDetailsResponseListener (library not served).
package com.android.launcher3;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
