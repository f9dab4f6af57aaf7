// Stand-in: Play Billing's internal holder of one requested product id (library not served).
package com.android.launcher3;

public final class SkuItem {
    public final String sku;

    public SkuItem(String sku) {
        this.sku = sku;
    }
}
