// Stand-in: Play Billing's internal timeout answer of a product-details query (library not served).
package com.android.launcher3;

public final class SkuDetailsTimeout implements Runnable {
    private final SkuDetailsResponseListener listener;

    public SkuDetailsTimeout(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(BillingResults.TIMEOUT, null);
    }
}
