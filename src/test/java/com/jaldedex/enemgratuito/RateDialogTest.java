/*
 * Checks the usage counter that RateDialog keeps in the default SharedPreferences: each new
 * dialog's show() counts one call, the first ten calls show nothing, the eleventh shows it, and
 * later calls stay hidden whether the user answered or not. Opening MainActivity counts as such a
 * call. A stored true "rate_me_already_rated" suppresses the dialog however often it is called.
 * The Yes button stores that flag, closes the dialog and opens the store page, falling back to the
 * web link when no app resolves the market: URI.
 */
package com.jaldedex.enemgratuito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.belrora.common.activities.MainActivity;

import app.ads.RateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rate dialog, offered by the screens, shown on the 11th counted call, once. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppHost.app());
    }

    /**
     * Calls show() and then reports whether the dialog actually appeared, so a call that the
     * counter refuses returns false.
     */
    static boolean shownAfter(RateDialog dialog) {
        dialog.show();
        return dialog.isShowing();
    }

    @Test
    public void eleventhOpeningOfTheMainScreenShowsTheDialogAndYesStoresTheFlag() {
        // ShadowDialog.getLatestDialog stays null until a dialog is shown, so a null after each
        // launch proves none of the first ten openings showed it.
        for (int i = 1; i <= 10; i++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            assertNull("opening " + i, ShadowDialog.getLatestDialog());
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Robolectric does not check for a resolving activity by default, so the market: intent is
        // recorded as started here.
        dialog.findViewById(R.id.btn_yes).performClick();

        assertTrue(prefs().getBoolean("rate_me_already_rated", false));
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=" + AppHost.app().getPackageName(),
                shadowOf(AppHost.app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void countersShowItOnceEverAndNeverOnceRated() {
        // A plain Activity is used so that only the dialogs created below are counted, not any
        // that MainActivity offers itself.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        for (int i = 1; i <= 10; i++) {
            assertFalse("call " + i, shownAfter(new RateDialog(screen)));
        }
        RateDialog dialog = new RateDialog(screen);
        assertTrue(shownAfter(dialog));
        // No closes the dialog without setting the flag, yet the next 22 calls still show nothing,
        // so having shown once is enough to stop later offers.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs().getBoolean("rate_me_already_rated", false));
        for (int i = 1; i <= 22; i++) {
            assertFalse("call " + i + " after the show", shownAfter(new RateDialog(screen)));
        }

        // clear() wipes the counter too, so the eleven calls below would reach the threshold
        // again; only the flag keeps them hidden.
        prefs().edit().clear().putBoolean("rate_me_already_rated", true).commit();
        for (int i = 1; i <= 11; i++) {
            assertFalse("call " + i + " once rated", shownAfter(new RateDialog(screen)));
        }
    }

    @Test
    public void yesFallsBackToTheWebLinkWithoutAStoreApp() {
        String web = "https://play.google.com/store/apps/details?id=" + AppHost.app().getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL gets a resolver, and checkActivities(true) makes starting an unresolved
        // intent throw ActivityNotFoundException, so the market: intent fails and the web link
        // must be the one started.
        shadowOf(AppHost.app().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(AppHost.app()).checkActivities(true);
        // A stored count of 10 means the very next call is the eleventh, so this single dialog
        // shows.
        prefs().edit().putInt("rate_me_tries_count", 10).commit();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RateDialog dialog = new RateDialog(screen);
        assertTrue(shownAfter(dialog));

        dialog.findViewById(R.id.btn_yes).performClick();

        assertEquals(web, shadowOf(AppHost.app()).getNextStartedActivity().getDataString());
    }
}
