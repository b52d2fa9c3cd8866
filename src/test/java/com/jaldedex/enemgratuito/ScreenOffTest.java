/*
 * Opens the Premium tab through PremiumTest.premiumTab so a billing connection is ready, then
 * checks which broadcasts the screen-off receiver acts on. Only ACTION_SCREEN_OFF with a
 * BillingManager instance present ends the connection; ACTION_SCREEN_ON, a null intent and a
 * cleared manager leave it ready. Sent broadcasts reach the receiver through the main Looper, so
 * each one is followed by idle() before the check.
 */
package com.jaldedex.enemgratuito;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import app.base.ScreenOffReceiver;
import app.billing.BillingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screen-off receiver registered at start ends the billing connection. */
@RunWith(RobolectricTestRunner.class)
public class ScreenOffTest {

    @Test
    public void screenOffBroadcastEndsTheOpenBillingConnection() throws Exception {
        PremiumTest.premiumTab();
        // The client is captured before the broadcast because lastBuiltForTest would change if
        // another client were built.
        BillingClient client = BillingClient.lastBuiltForTest();

        AppHost.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(client.isReady());
    }

    @Test
    public void otherIntentsAndAMissingBillingManagerAreIgnored() throws Exception {
        PremiumTest.premiumTab();
        BillingClient client = BillingClient.lastBuiltForTest();
        new ScreenOffReceiver().onReceive(AppHost.app(), new Intent(Intent.ACTION_SCREEN_ON));
        new ScreenOffReceiver().onReceive(AppHost.app(), null);
        assertTrue(client.isReady());

        // With the singleton cleared the same broadcast changes nothing, so the receiver reaches
        // the connection only through the manager instance.
        BillingManager.Companion.setInstance(null);
        AppHost.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.isReady());
    }
}
