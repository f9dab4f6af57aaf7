/*
 * Runs a deferred query once billing setup finishes with response code 0 (OK). A failed setup or a
 * disconnect runs nothing, so the query is dropped rather than retried.
 */
package com.android.launcher3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectedCallbackAdapter implements BillingClientStateListener {
    public final Function0 skuDetailsQuery;

    public ConnectedCallbackAdapter(Function0 skuDetailsQuery) {
        this.skuDetailsQuery = skuDetailsQuery;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(7355503611831722596L));
        if (billingResult.responseCode == 0) {
            this.skuDetailsQuery.invoke();
        }
    }
}
