/*
 * Ends the billing connection each time the screen turns off. SCREEN_OFF is delivered only to
 * receivers registered at runtime, so Companion.registerReceiver creates an instance and registers
 * it with a SCREEN_OFF filter. App calls it with the application context, and the instance is
 * never unregistered.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import app.billing.BillingManager;

public final class ScreenOffReceiver extends BroadcastReceiver {

    public static final Companion COMPANION = new Companion();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A null context or intent, or any other action, is ignored.
        if (context == null || intent == null) {
            return;
        }
        if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            return;
        }
        Log.v("BroadcastReceiver", "screen off");

        final BillingManager billingManager = BillingManager.Companion.getInstance();
        // getInstance can return null, in which case there is no connection to end.
        if (billingManager != null) {
            billingManager.endConnection();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final void registerReceiver(final Context context) {
            final ScreenOffReceiver receiver = new ScreenOffReceiver();
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
    }
}
