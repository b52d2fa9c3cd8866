// Stand-in for Play Billing's BillingClient, 2.x/3.x forms (not rebuilt). It answers unpaid: the
// connection is set up, details come back for every queried SKU, a billing flow ends
// USER_CANCELED and queryPurchases finds nothing. Only a test's own call to
// queuePurchaseForTest makes the next launchBillingFlow report that purchase instead.
// endConnection leaves the client not ready. Callbacks arrive through the main Looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Unlike Play Billing, whose builder throws IllegalArgumentException when no listener is
         * set or enablePendingPurchases was not called, this stub builds a client in either case,
         * and newBuilder ignores its context.
         */
        public BillingClient build() {
            BillingClient client = new BillingClient(listener);
            lastBuilt = client;
            return client;
        }
    }

    private static volatile Purchase queuedPurchase;
    private static volatile BillingClient lastBuilt;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    // Test only: the next launchBillingFlow reports this purchase as bought.
    public static void queuePurchaseForTest(String originalJson, String signature) {
        try {
            queuedPurchase = new Purchase(originalJson, signature);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // Test only: the client built last, so a test can see whether its connection is open.
    public static BillingClient lastBuiltForTest() {
        return lastBuilt;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(ok());
            }
        });
    }

    public void endConnection() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onSkuDetailsResponse(ok(), details);
            }
        });
    }

    /**
     * Play Billing opens its purchase screen and returns SERVICE_DISCONNECTED when the client is
     * not ready; this stub shows nothing and returns OK at once whatever the params, activity or
     * connection state.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final Purchase purchase = queuedPurchase;
        queuedPurchase = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (purchase != null) {
                    List<Purchase> purchases = new ArrayList<>();
                    purchases.add(purchase);
                    listener.onPurchasesUpdated(ok(), purchases);
                } else {
                    listener.onPurchasesUpdated(
                            new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
                }
            }
        });
        return ok();
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(Collections.<Purchase>emptyList());
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onConsumeResponse(ok(), params.purchaseToken);
            }
        });
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }
}
