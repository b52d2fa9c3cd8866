/*
 * The first test walks the real flow from the main screen to the question screen, then checks
 * where the banner sits and that an interstitial comes after the second next. The second test
 * drives InterstitialManager alone with a threshold of 2. Both read shown ads from
 * MoPubInterstitial.shownUnitsForTest() and clear it first, because the list outlives a test.
 */
package com.jaldedex.enemgratuito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrora.common.activities.MainActivity;
import com.jaldedex.enemgratuito.activities.QuestionActivity;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.Arrays;

import app.ads.AdsInitializer;
import app.ads.InterstitialManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The banner and the interstitials, through the question screen. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Depth-first: children are searched before the view itself, and the first AdsInitializer
     * found is returned, or null if there is none.
     */
    static View banner(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = banner(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof AdsInitializer ? view : null;
    }

    /** Waits for a question on screen and returns its first option's text. */
    static String waitForQuestion(QuestionActivity screen) {
        TextView button = screen.findViewById(R.id.btn_answer);
        TextView option = screen.findViewById(R.id.question_option1);
        // A question is ready when its first option has text and the button shows the answer label
        // rather than the next one.
        AppHost.waitFor(() -> option.length() > 0
                && button.getText().toString().equals(screen.getString(R.string.question_btn_answer)), "a question");
        return option.getText().toString();
    }

    /** Answers the question on screen with its first option, taps "next", returns its text. */
    static String answerAndNext(QuestionActivity screen) {
        TextView button = screen.findViewById(R.id.btn_answer);
        String shown = waitForQuestion(screen);
        // Taps the whole first option row, then the answer button.
        screen.findViewById(R.id.question_option_holder1).performClick();
        button.performClick();
        AppHost.waitFor(() -> button.getText().toString().equals(screen.getString(R.string.question_btn_next))
                && button.isEnabled(), "the next button");
        button.performClick();
        return shown;
    }

    @Test
    public void questionScreenHasTheBannerAndTheSecondNextShowsAnAdWhoseDismissalLoadsTheNextQuestion()
            throws Exception {
        // Holds only if the application called AdsInitializer.init while starting.
        assertTrue("the ad SDK is started at app start", MoPub.isSdkInitialized());
        MoPubInterstitial.shownUnitsForTest().clear();
        MainActivity main = AppHost.launch(new Intent(AppHost.app(), MainActivity.class));
        View start = main.findViewById(R.id.btn_start_test);
        AppHost.waitFor(start::isEnabled, "the start button");
        start.performClick();
        // Robolectric only records started intents, so the question screen is built by hand from
        // the recorded one.
        AppHost.waitFor(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null, "the test screen");
        ActivityController<QuestionActivity> test = Robolectric.buildActivity(QuestionActivity.class,
                shadowOf(AppHost.app()).getNextStartedActivity()).setup();
        QuestionActivity screen = test.get();
        View content = screen.findViewById(R.id.main_content);
        View banner = banner(content);
        int[] bannerAt = new int[2];
        int[] contentAt = new int[2];
        banner.getLocationInWindow(bannerAt);
        content.getLocationInWindow(contentAt);
        assertTrue("the banner is shown", banner.getWidth() > 0 && banner.getHeight() > 0);
        // The bottoms must match, e.g. content from 0 with height 1000 and a banner at 950 with
        // height 50 both end at 1000.
        assertEquals("at the bottom", contentAt[1] + content.getHeight(), bannerAt[1] + banner.getHeight());

        answerAndNext(screen);
        waitForQuestion(screen);
        assertTrue("no ad on the first next", MoPubInterstitial.shownUnitsForTest().isEmpty());
        String second = answerAndNext(screen);
        // The second next shows the first unit, and only that one.
        AppHost.waitFor(() -> !MoPubInterstitial.shownUnitsForTest().isEmpty(), "an interstitial");
        assertEquals(Arrays.asList(screen.getString(R.string.mopub_fullscreen_first)),
                MoPubInterstitial.shownUnitsForTest());

        // The question after the ad must differ from the one answered second.
        assertNotEquals(second, waitForQuestion(screen));
        // Closed as the system would, so a later test's night-mode change does not recreate it.
        test.close();
    }

    @Test
    public void interstitialsShowOncePerTwoTriesAlternatingUnits() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Threshold 2: every second try shows, as long as an ad has loaded.
        InterstitialManager ads = new InterstitialManager(screen, 2);
        MoPubInterstitial.shownUnitsForTest().clear();
        StringBuilder shows = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            shows.append(ads.tryShow(null) ? 'T' : 'F');
            // Idling the main looper between tries lets the next ad finish loading.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Over tries 1 to 6 the count reaches 2 on tries 2, 4 and 6, which show; the others do
        // not.
        assertEquals("FTFTFT", shows.toString());
        String first = screen.getString(R.string.mopub_fullscreen_first);
        String second = screen.getString(R.string.mopub_fullscreen_second);
        // The three shows alternate the two units, starting with the first.
        assertEquals(Arrays.asList(first, second, first), MoPubInterstitial.shownUnitsForTest());

        // An ad still loading at the threshold is no show: the count keeps rising and the next try shows.
        InterstitialManager fresh = new InterstitialManager(screen, 2);
        assertFalse(fresh.tryShow(null));
        assertFalse(fresh.tryShow(null));
        // Only now does the ad load, so the third try shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fresh.tryShow(null));
    }
}
