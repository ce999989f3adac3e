// Stand-in for the Play Billing client (not served by any registry). A product as the store describes it.
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;

    /**
     * The library parses JSON instead.
     */
    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
