/*
 * Drives the real main screen to its Premium tab and checks that the no-ads purchase never unlocks
 * anything, using the BillingClient built in this test set. The only evidence of each billing
 * answer is the text logged under the tag "BillingUtils", read back through Robolectric's
 * ShadowLog. premiumTab resets the BillingManager singleton, launches MainActivity, selects the
 * third tab and waits for an open connection; ScreenOffTest reuses it. The purchase test clicks
 * twice: first with nothing queued, then with one queued purchase whose signature fails. The
 * second test calls Security.verify directly and needs false, not an exception, for each bad key
 * or signature.
 */
package com.jaldedex.enemgratuito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.belrora.common.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

import app.base.IdResources;
import app.billing.BillingManager;
import app.billing.PrefsHelper;
import app.billing.Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The Premium tab's "no ads" purchase, which never gets past Security.verify. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * True only when some entry under the tag has exactly this message; a longer message that
     * merely contains it does not count.
     */
    static boolean logged(String message) {
        return ShadowLog.getLogsForTag("BillingUtils").stream().anyMatch(item -> message.equals(item.msg));
    }

    /** The main screen on its Premium tab, once the fragment's billing connection is open. */
    static MainActivity premiumTab() throws Exception {
        // Clearing the singleton first means the wait below can only be met by a manager set after
        // this launch, not by one left from an earlier launch.
        BillingManager.Companion.setInstance(null);
        MainActivity main = AppHost.launch(new Intent(AppHost.app(), MainActivity.class));
        ((TabLayout) main.findViewById(IdResources.tabs)).getTabAt(2).select();
        // The client's connection becomes ready only when the posted startConnection callback runs
        // on the main Looper, so readiness is polled rather than assumed right after the tab is
        // selected.
        AppHost.waitFor(() -> BillingManager.Companion.getInstance() != null
                && BillingClient.lastBuiltForTest().isReady(), "the billing connection");
        return main;
    }

    @Test
    public void noAdsPurchaseEndsUnpaidAndTheOfferStays() throws Exception {
        MainActivity main = premiumTab();
        View offer = main.findViewById(R.id.not_premium_frame);
        assertEquals(View.VISIBLE, offer.getVisibility());

        // Nothing is queued, so launchBillingFlow answers USER_CANCELED with the message "User
        // canceled", and the test waits until that message is logged.
        main.findViewById(R.id.btn_no_ads).performClick();
        AppHost.waitFor(() -> logged("User canceled"), "the stand-in's unpaid answer");

        // launchBillingFlow takes and clears the queued purchase, so only the next click sees it:
        // that flow reports OK with this purchase, whose signature then fails verification.
        BillingClient.queuePurchaseForTest(
                "{\"productId\":\"no_ads\",\"purchaseToken\":\"token\",\"purchaseState\":0}", "c2lnbmF0dXJl");
        main.findViewById(R.id.btn_no_ads).performClick();
        AppHost.waitFor(() -> logged("failed to check signature"), "the purchase to be refused");

        // After the refusal the screen must look exactly as before: offer shown, premium frame
        // gone and no "no_ads" flag stored.
        assertEquals(View.VISIBLE, offer.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.premium_frame).getVisibility());
        assertFalse(PrefsHelper.Storage.getBoolean(main, "app.stape.app.user", "no_ads"));
    }

    @Test
    public void securityRefusesABadOrMissingSignatureOrKey() {
        String key = AppHost.app().getString(R.string.play_key);
        String data = "{\"productId\":\"no_ads\",\"purchaseState\":0}";
        // Each case must return false; since a thrown exception would fail the test, empty and
        // null keys and signatures must be handled inside verify.
        assertFalse("the placeholder key", Security.verify(key, data, "c2lnbmF0dXJl"));
        assertFalse("a key that is not X.509", Security.verify("c2lnbmF0dXJl", data, "c2lnbmF0dXJl"));
        assertFalse("no signature", Security.verify(key, data, ""));
        assertFalse("a null signature", Security.verify(key, data, null));
        assertFalse("no key", Security.verify("", data, "c2lnbmF0dXJl"));
        assertFalse("a null key", Security.verify(null, data, "c2lnbmF0dXJl"));
    }
}
