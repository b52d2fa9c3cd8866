/*
 * The tests drive the real BadgeManager singleton and the badge screens through AppHost. Statics
 * survive between tests, so newProcess() rebuilds every badge, zeroes the counters and resets the
 * dirty flag. Calling it again inside a test and then BADGES.load() acts as a restart that sees
 * only what was saved. fired() turns a run of events into the counts at which a "just won" popup
 * was started.
 */
package com.jaldedex.enemgratuito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belrora.common.activities.BadgeActivity;
import com.belrora.common.activities.MainActivity;
import com.belrora.common.interfaces.ConfigMapsInterface;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.IntConsumer;

import app.badge.Badge;
import app.badge.BadgeManager;
import app.base.IdResources;
import app.billing.AppConfig;
import app.billing.PrefsHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The Badges tab, the badge popup, the badge rules and their storage. */
@RunWith(RobolectricTestRunner.class)
public class BadgesTest {

    /**
     * One shared instance for all tests, which is why each test resets its state first.
     */
    private static final BadgeManager BADGES = BadgeManager.instance;

    /** Statics outlive a test in Robolectric's shared class loader; start each as a new process. */
    @Before
    public void newProcess() throws Exception {
        ConfigMapsInterface config = AppConfig.StateHolder.getBadgesConfig();
        // Swaps each badge named in the order map for a fresh one from the factory, dropping any
        // earned state.
        for (String name : config.getOrder().values()) {
            config.getNamedConfigs().put(name, Badge.factory.forName(name));
        }
        // Zeroes the per-area answer counts; key 0 holds the total over all areas, as the tests
        // below check.
        config.getIndexMap().replaceAll((area, count) -> 0);
        // This map holds the summaries and classes counters that the tests read back.
        counts().replaceAll((key, count) -> 0);
        Field dirty = BadgeManager.class.getDeclaredField("dirty");
        dirty.setAccessible(true);
        // The private static dirty flag is reset by reflection, like the rest.
        dirty.setBoolean(null, false);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> counts() throws Exception {
        Field counts = BadgeManager.class.getDeclaredField("counts");
        counts.setAccessible(true);
        // Returns the live map, so replaceAll in newProcess changes BadgeManager's own counters.
        return (Map<String, Integer>) counts.get(null);
    }

    private static Badge badge(String name) {
        return AppConfig.StateHolder.getBadgesConfig().getNamedConfigs().get(name);
    }

    private static String popupText(Activity popup) {
        return AppHost.texts(popup.findViewById(IdResources.window_holder));
    }

    /** The Badges tab lists the 12 badges in order; a tap opens that badge in info mode. */
    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void badgesTabShowsTwelveBadgesAndATapOpensThatBadge() throws Exception {
        // The tall screen lets the grid lay out all 12 badges at once, since RecyclerView only
        // creates children for rows it shows; Test1 is earned first so that one badge plays.
        badge("Test1").setEarned(true);
        AppHost.launchApp();
        // The launcher activity leads through one more started activity to MainActivity, hence the
        // two follows.
        AppHost.follow();
        MainActivity main = AppHost.follow();
        ((TabLayout) main.findViewById(IdResources.tabs)).getTabAt(1).select();
        // Tab 1, selected just above, is the Badges tab whose grid is read here.
        RecyclerView grid = main.findViewById(IdResources.badges_recycler_view);
        AppHost.waitFor(() -> grid.getChildCount() == 12, "the 12 badges");

        assertEquals("1 questão respondida\n10 questões respondidas\n50 questões respondidas\n"
                + "100 questões respondidas\n10 resumos lidos\n20 resumos lidos\n30 resumos lidos\n"
                + "1 aula assistida\n5 aulas assistidas\n15 aulas assistidas\n30 aulas assistidas\n"
                + "1 simulado concluído\n", AppHost.texts(grid));
        // Child 4 is the fifth badge, 10 summaries read, which is not earned.
        LottieAnimationView summaries10 = grid.getChildAt(4).findViewById(IdResources.main_animation);
        // Child 11 is Test1, the badge earned at the start of this test.
        LottieAnimationView test1 = grid.getChildAt(11).findViewById(IdResources.main_animation);
        AppHost.waitFor(() -> test1.getFrame() > 0, "the earned badge to play");
        assertEquals("a badge not earned stands at its first frame", 0, summaries10.getFrame());

        grid.getChildAt(4).performClick();
        BadgeActivity popup = AppHost.follow();
        assertEquals("Medalha\nPara conquistar esta medalha: 10 resumos lidos\nContinuar\n", popupText(popup));
        assertEquals("no lights for a badge not earned", View.GONE, popup.findViewById(IdResources.lights_fx).getVisibility());
        assertTrue("the title stays clear of the animation", popup.findViewById(IdResources.txt_title).getBottom()
                <= popup.findViewById(IdResources.main_animation).getTop());
    }

    /** The first answer earns Questions1 in a "just won" popup; a new load keeps it. */
    @Test
    public void firstAnswerEarnsABadgeWithConfettiAndTheStateSurvivesANewLoad() throws Exception {
        MainActivity main = AppHost.launch(new Intent(AppHost.app(), MainActivity.class));
        ShadowLog.clear();
        // Answers one question in area 2; the log is cleared just before, so the analytics line
        // read below belongs to this answer.
        BADGES.onQuestionAnswered(main, 2);

        assertTrue(badge("Questions1").isEarned());
        BadgeActivity popup = AppHost.follow();
        assertEquals("Parabéns!\nVocê conquistou esta medalha: 1 questão respondida\nContinuar\n", popupText(popup));
        assertTrue("the lights turn", popup.findViewById(IdResources.lights_fx).getAnimation() != null);
        ViewGroup content = popup.findViewById(android.R.id.content);
        // Robolectric delivers no focus change, so it is given by hand; the confetti appear only
        // after it.
        popup.onWindowFocusChanged(true); // the window manager focuses the shown popup
        assertEquals("one window and 6 bursts of 30 confetti", 1 + 6 * 30, content.getChildCount());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("badge_name=Questions1"));

        newProcess();
        // After the reset, load sees only the saved state.
        BADGES.load(main);
        assertTrue(badge("Questions1").isEarned());
        assertFalse(badge("Questions10").isEarned());
        // Area 2 and the total under key 0 both count the one answer.
        assertEquals(1, (int) AppConfig.StateHolder.getBadgesConfig().getIndexMap().get(2));
        assertEquals(1, (int) AppConfig.StateHolder.getBadgesConfig().getIndexMap().get(0));
    }

    /** Each counter's badges fire once, exactly at their thresholds; all of it is saved. */
    @Test
    public void eachCounterFiresOnceAtItsThresholds() throws Exception {
        MainActivity main = AppHost.launch(new Intent(AppHost.app(), MainActivity.class));
        // Areas cycle as 1 + n % 4, i.e. 2, 3, 4, 1, 2 and so on; 101 answers show that nothing
        // fires after 100.
        assertEquals(Arrays.asList(1, 10, 50, 100), fired(101, n -> BADGES.onQuestionAnswered(main, 1 + n % 4)));
        // 31 reads, one past the last threshold, show that no popup comes after 30.
        assertEquals(Arrays.asList(10, 20, 30), fired(31, n -> BADGES.onSummaryRead(main)));
        assertEquals(Arrays.asList(1, 5, 15, 30), fired(31, n -> BADGES.onVideoWatched(main)));
        // Two awards fire once: the second finds the badge already earned.
        assertEquals(Arrays.asList(1), fired(2, n -> BADGES.awardTestBadge(main)));

        newProcess();
        BADGES.load(main);
        for (String name : AppConfig.StateHolder.getBadgesConfig().getOrder().values()) {
            assertTrue(name + " stays earned", badge(name).isEarned());
        }
        // All 101 answers are in the total, and both other counters are saved at 31.
        assertEquals(101, (int) AppConfig.StateHolder.getBadgesConfig().getIndexMap().get(0));
        assertEquals(31, (int) counts().get("summaries"));
        assertEquals(31, (int) counts().get("classes"));
    }

    /** Counts short of a threshold are saved too: after a new load, the next event earns the badge. */
    @Test
    public void countsBelowAThresholdSurviveANewLoad() throws Exception {
        MainActivity main = AppHost.launch(new Intent(AppHost.app(), MainActivity.class));
        // Stops one short of each next threshold: 4 videos, 9 answers in area 3 and 9 summaries.
        fired(4, n -> BADGES.onVideoWatched(main));
        fired(9, n -> BADGES.onQuestionAnswered(main, 3));
        fired(9, n -> BADGES.onSummaryRead(main));

        newProcess();
        BADGES.load(main);
        assertEquals(Arrays.asList(9, 9, 4), Arrays.asList(AppConfig.StateHolder.getBadgesConfig().getIndexMap().get(3),
                counts().get("summaries"), counts().get("classes")));
        // One more of each reaches 10, 10 and 5.
        BADGES.onQuestionAnswered(main, 3);
        BADGES.onSummaryRead(main);
        BADGES.onVideoWatched(main);
        for (String name : new String[] {"Questions10", "Summaries10", "Videos5"}) {
            assertTrue(name + " is earned", badge(name).isEarned());
        }
    }

    /** The counts (1-based) at which a "just won" popup opened, with that count as its value. */
    private static List<Integer> fired(int times, IntConsumer action) {
        List<Integer> at = new ArrayList<>();
        for (int count = 1; count <= times; count++) {
            action.accept(count);
            // getNextStartedActivity consumes the intent, so each popup is seen once; null means
            // no popup was started.
            Intent popup = shadowOf(AppHost.app()).getNextStartedActivity();
            if (popup != null) {
                assertTrue(popup.getBooleanExtra("justWon", false));
                // The popup's value extra must equal the count that earned it, e.g. 10 for the
                // tenth summary.
                assertEquals(count, popup.getIntExtra("value", 0));
                at.add(count);
            }
        }
        return at;
    }

    /** A badge goes to JSON and back with its state; an unknown or missing name is refused. */
    @Test
    public void badgeJsonRoundTripAndUnknownNames() throws Exception {
        Badge won = Badge.factory.forName("Videos15");
        // earn(15) records 15 as the badge's value, which is checked after the round trip.
        won.earn(15);
        // The JSON goes through its text form and is then parsed again.
        Badge back = Badge.factory.fromJson(new JSONObject(won.toJson().toString()));
        assertTrue(back.isEarned());
        assertEquals(won.toJson().toString(), back.toJson().toString());
        assertEquals(15, back.getValue());

        // Videos2 is not a threshold and null is not a name; forName throws NullPointerException
        // for both.
        for (String name : new String[] {"Videos2", null}) {
            try {
                Badge.factory.forName(name);
                fail(name + " is no badge");
            } catch (NullPointerException expected) {
            }
        }
    }

    /** An empty string stored for the badges reads as nothing stored: the start goes on. */
    @Test
    public void emptyStoredBadgesReadAsAFirstStart() throws Exception {
        // commit() writes at once, so load sees the empty string.
        AppHost.app().getSharedPreferences("app.stape.app.badge", Context.MODE_PRIVATE).edit().putString("badges", "").commit();
        BADGES.load(AppHost.app());
        assertFalse(badge("Questions1").isEarned());
        // The stored empty string reads back as null from getJson.
        assertNull(PrefsHelper.Storage.getJson(AppHost.app(), "app.stape.app.badge", "badges"));
    }
}
