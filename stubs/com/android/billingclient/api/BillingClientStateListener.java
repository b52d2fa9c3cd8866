// Stand-in for Play Billing's BillingClientStateListener (not rebuilt), with the callbacks
// BillingManager overrides.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onServiceDisconnected();
}
