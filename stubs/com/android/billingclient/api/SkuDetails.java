// Stand-in for Play Billing's SkuDetails (not rebuilt): the details of one queried SKU.
package com.android.billingclient.api;

public final class SkuDetails {

    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
