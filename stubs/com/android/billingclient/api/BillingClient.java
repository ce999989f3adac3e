// Stand-in for the Play Billing client (not served by any registry). It reaches no store and
// answers as for a user who has paid for nothing: setup succeeds, the products asked for are
// described, nothing is owned, and a purchase flow ends without a purchase. Only a test's own call
// to addOwnedPurchase gives it a purchase that queryPurchases then reports.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
    }

    private static final List<Purchase> ownedPurchases = new ArrayList<>();

    private static String lastFlowSku;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the store will report this purchase as owned. */
    public static void addOwnedPurchase(Purchase purchase) {
        ownedPurchases.add(purchase);
    }

    /** For tests only: the store forgets every owned purchase. */
    public static void clearOwnedPurchases() {
        ownedPurchases.clear();
    }

    /** For tests only: the product of the last purchase flow started (null if none was described). */
    public static String getLastFlowSku() {
        return lastFlowSku;
    }

    /**
     * Ignores the context, so a null one is accepted; the library's build rejects a missing
     * context.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Calls back before returning; the library finishes setup asynchronously on the main
        // thread.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        lastFlowSku = params.skuDetails == null ? null : params.skuDetails.getSku();
        int code = params.skuDetails == null ? BillingResponseCode.DEVELOPER_ERROR : BillingResponseCode.USER_CANCELED;
        BillingResult result = new BillingResult(code);
        // Reports to the listener with null purchases before returning; the library delivers the
        // outcome after the store's purchase screen closes.
        listener.onPurchasesUpdated(result, null);
        return result;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new ArrayList<>(ownedPurchases));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
