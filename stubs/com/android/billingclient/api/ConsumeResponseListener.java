// Stand-in for Play Billing's ConsumeResponseListener (not rebuilt): the callback of consumeAsync.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
