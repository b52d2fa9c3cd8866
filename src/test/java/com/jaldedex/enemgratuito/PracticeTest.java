/*
 * Follows the practice path from launcher start: the pérola screen, the main screen and its Home
 * inner tabs, the practice options, QuestionActivity, StatsActivity, and the QuestionRepository
 * and ScoreTracker beneath them. freshProcess clears the AppDatabase singleton and ScoreTracker
 * before each test. closeScreens closes screens opened through open, newest first, so neither
 * static state nor open screens carry into the next test. Choices are seeded into default
 * preferences with chosen. Questions are answered through their option rows with answer. The
 * waitFor-based helpers keep the app running until the awaited state shows.
 */
package com.jaldedex.enemgratuito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.IdResources;
import app.billing.AppConfig;
import app.billing.PrefsHelper;
import app.billing.ScoreTracker;
import app.widget.RichSwitch;

import com.belrora.common.activities.MainActivity;
import com.belrora.common.fragments.ClassesThemesListFragment;
import com.belrora.common.fragments.HomeFragment;
import com.belrora.common.fragments.StatsFragment;
import com.google.android.material.tabs.TabLayout;
import com.jaldedex.enemgratuito.activities.PerolaActivity;
import com.jaldedex.enemgratuito.activities.QuestionActivity;
import com.jaldedex.enemgratuito.activities.StatsActivity;
import com.jaldedex.enemgratuito.db.AppDatabase;
import com.jaldedex.enemgratuito.db.Perola;
import com.jaldedex.enemgratuito.db.Question;
import com.jaldedex.enemgratuito.db.QuestionRepository;
import com.jaldedex.enemgratuito.fragments.NewTestOptionsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The pérola screen, the Home tab, the practice options, the test and its statistics, reached from
 * the launcher as a user reaches them, and the rules below them.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * Area keys, each also a boolean preference marking the area as chosen. Their order is the
     * stats list order and the order of the loadScores check.
     */
    static final String[] AREAS = {"natureza", "humanas", "linguagens", "matematica", "ingles", "espanhol"};
    /** Right option of the sample questions, by id. */
    static final int[] RIGHT = {0, 3, 1, 5, 2, 4, 2, 3, 1, 5, 4, 3, 2};

    /** Each test is a fresh start of the app: no database opened yet, no counts in memory. */
    @Before
    public void freshProcess() {
        // Closing before clearing releases the open database, and setInstance(null) makes the next
        // use open it anew.
        if (AppDatabase.getInstance() != null) {
            AppDatabase.getInstance().close();
        }
        AppDatabase.setInstance(null);
        // ScoreTracker keeps totals in memory on INSTANCE; reset empties them so the counts
        // asserted come from this test alone.
        ScoreTracker.INSTANCE.reset();
    }

    /** Test and stats screens opened here; closed after each test, as the system would. */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Closing in reverse order tears a stats screen down before the test screen that started
        // it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
        // The night switch changes the process-wide default mode, so it is set back to following
        // the system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) throws Exception {
        // The activity class comes from the intent's component. setup takes the screen through
        // create, start and resume with the intent's extras, as a real start would.
        ActivityController<T> screen = Robolectric.buildActivity(
                (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        // Kept in opened so closeScreens ends its lifecycle after the test.
        opened.add(screen);
        return screen.get();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppHost.app());
    }

    /** The years and areas the user chose on an earlier run. */
    static void chosen(String years, String... areas) {
        // Years are stored as a string set, for example "2017,2018" as {2017, 2018}. Every area in
        // AREAS gets a boolean that is true only if listed, which clears choices from an earlier
        // call.
        SharedPreferences.Editor editor = prefs().edit().putStringSet(AppHost.app().getString(R.string.saved_years_key),
                new HashSet<>(Arrays.asList(years.split(","))));
        for (String area : AREAS) {
            editor.putBoolean(area, Arrays.asList(areas).contains(area));
        }
        editor.commit();
    }

    static MainActivity openMain() throws Exception {
        // Launcher, then the pérola screen, then the main screen it opens.
        AppHost.launchApp();
        AppHost.follow();
        return AppHost.follow();
    }

    static Fragment homeContent(MainActivity main) {
        // The Home fragment is the first in the main screen's manager, and the inner tab's content
        // sits in its child manager under content_holder.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        return home.getChildFragmentManager().findFragmentById(IdResources.content_holder);
    }

    /** Launcher, pérola, Home tab's Practice, start: the test screen. */
    QuestionActivity startTest() throws Exception {
        homeContent(openMain()).requireView().findViewById(R.id.btn_start_test).performClick();
        return follow(QuestionActivity.class);
    }

    /** Opens the next started activity of type, passing over others (a badge popup). */
    <T extends Activity> T follow(Class<T> type) throws Exception {
        // Takes intents of other classes off the queue head. Peeking first leaves the wanted one
        // queued until the wait ends, and only then is it taken and opened.
        AppHost.waitFor(() -> {
            Intent next;
            while ((next = shadowOf(AppHost.app()).peekNextStartedActivity()) != null
                    && !next.getComponent().getClassName().equals(type.getName())) {
                shadowOf(AppHost.app()).getNextStartedActivity();
            }
            return next != null;
        }, type.getSimpleName());
        return open(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    static int currentId() {
        // The id of the question the test is on, kept in default preferences. It is 0 when unset
        // or after a new test.
        return prefs().getInt(AppHost.app().getString(R.string.saved_current_question_id), 0);
    }

    static int query(String sql) {
        // Runs raw SQL through the database's open helper and returns the first column of the
        // first row. Callers pass queries that always yield a row, such as a count.
        try (Cursor cursor = AppDatabase.getInstance().getOpenHelper().getReadableDatabase().query(sql)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Waits until a question other than notId is on screen, ready to be answered; returns its id. */
    static int waitForQuestion(QuestionActivity test, int notId) {
        TextView button = test.findViewById(ViewIds.btn_answer);
        // A question is ready when the button offers to answer, the first question text is visible
        // and the saved id differs from notId. Passing 0 waits for any question; passing the last
        // id waits for a new one.
        AppHost.waitFor(() -> button.getText().toString().equals(test.getString(R.string.question_btn_answer))
                && test.findViewById(ViewIds.question_text1).getVisibility() == View.VISIBLE
                && currentId() != notId, "a question");
        return currentId();
    }

    /** Chooses option (1..5) by its row and answers; returns once the button offers the next question. */
    static void answer(QuestionActivity test, int option) {
        test.findViewById(holder(option)).performClick();
        TextView button = test.findViewById(ViewIds.btn_answer);
        button.performClick();
        // Grading is done once the button is enabled again and offers the next question.
        AppHost.waitFor(() -> button.isEnabled() && button.getText().toString().equals(test.getString(R.string.question_btn_next)), "next");
    }

    static int holder(int option) {
        // Index 0 is a placeholder so that option numbers 1 to 5 index the array directly.
        return new int[]{0, ViewIds.question_option_holder1, ViewIds.question_option_holder2, ViewIds.question_option_holder3,
                ViewIds.question_option_holder4, ViewIds.question_option_holder5}[option];
    }

    static boolean outlined(Activity activity, int option, int drawable) {
        // Matching constant states mean the holder's background is that drawable resource.
        return activity.findViewById(holder(option)).getBackground().getConstantState()
                == ContextCompat.getDrawable(activity, drawable).getConstantState();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Calls the repository and runs the app until its callback has the answer. */
    @SuppressWarnings("unchecked")
    static <T> T await(Consumer<Observer<T>> call) {
        // Slot 1 stays null until the callback runs. A null result, such as no question left, is
        // thus told apart from no answer yet.
        Object[] result = {null, null};
        call.accept(value -> {
            result[0] = value;
            result[1] = true;
        });
        AppHost.waitFor(() -> result[1] != null, "the repository");
        return (T) result[0];
    }

    @Test
    public void perolaScreenShowsNextPerolaFillsBarThenOpensMain() throws Exception {
        AppHost.launchApp();
        PerolaActivity perola = AppHost.follow();
        TextView pearl = perola.findViewById(ViewIds.txt_perola);
        // The pérola text is hidden until the repository delivers it.
        AppHost.waitFor(() -> pearl.getVisibility() == View.VISIBLE, "the pérola");
        assertTrue(pearl.getText().toString().startsWith("A fotossíntese"));
        assertEquals(View.VISIBLE, perola.findViewById(ViewIds.txt_credit).getVisibility());
        // On a first start the screen saves 1 as the last pérola id.
        assertEquals(1, prefs().getInt(perola.getString(R.string.saved_last_perola_id), 0));
        assertFalse(perola.isFinishing());

        // The main screen opens only after the bar has filled to 100, and the pérola screen then
        // finishes.
        assertTrue(AppHost.follow() instanceof MainActivity);
        assertEquals(100, ((ProgressBar) perola.findViewById(ViewIds.progress_bar)).getProgress());
        assertTrue(perola.isFinishing());

        for (int last : new int[] {5, 282}) { // the next starts show pérolas 6 and 0
            // Storing a last id before a start picks which pérola that start shows. Neither of
            // these repeats the first start's text.
            prefs().edit().putInt(perola.getString(R.string.saved_last_perola_id), last).commit();
            TextView next = AppHost.<PerolaActivity>launch(new Intent(AppHost.app(), PerolaActivity.class))
                    .findViewById(ViewIds.txt_perola);
            AppHost.waitFor(() -> next.getVisibility() == View.VISIBLE, "the pérola after " + last);
            assertNotEquals(pearl.getText().toString(), next.getText().toString());
        }

        runFor(8000); // the screens above open the main screen
        for (long leaveAfter : new long[] {500, 3000}) { // back during the delay, then during the countdown
            shadowOf(AppHost.app()).clearNextStartedActivities();
            // Built and set up directly, so its delay and countdown run on the clock advanced
            // below.
            ActivityController<PerolaActivity> left = Robolectric.buildActivity(PerolaActivity.class).setup();
            runFor(leaveAfter);
            // Back is pressed, then the lifecycle is ended. After that, no activity may start even
            // once the clock passes both timers.
            left.get().getOnBackPressedDispatcher().onBackPressed();
            left.pause().stop().destroy();
            runFor(8000);
            assertNull("left after " + leaveAfter + " ms", shadowOf(AppHost.app()).getNextStartedActivity());
        }
    }

    /** Runs the clock for ms of app time, letting worker threads finish. */
    static void runFor(long ms) {
        // The deadline is in uptime, and waitFor keeps the app running until the clock passes it.
        long end = SystemClock.uptimeMillis() + ms;
        AppHost.waitFor(() -> SystemClock.uptimeMillis() >= end, ms + " ms");
    }

    @Test
    public void homeTabShowsInnerTabsAndNightSwitchStoresMode() throws Exception {
        // The Home tab opens on the practice options, a NewTestOptionsFragment.
        MainActivity main = openMain();
        assertTrue(homeContent(main) instanceof NewTestOptionsFragment);
        TabLayout tabs = main.findViewById(IdResources.inner_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(main.getString(R.string.home_item_subjects), tabs.getTabAt(2).getText().toString());
        // Selecting tab 1 swaps content_holder to the classes theme list.
        tabs.getTabAt(1).select();
        AppHost.waitFor(() -> homeContent(main) instanceof ClassesThemesListFragment, "the classes tab");

        // The switch sets the default night mode at once and stores "yes" as night_mode_str in the
        // general store. closeScreens restores the default afterwards.
        main.findViewById(IdResources.switch_night_mode).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("yes", PrefsHelper.Storage.getString(main, "general", "night_mode_str"));
    }

    @Test
    public void practiceOptionsKeepChoicesAndStartFollowsThem() throws Exception {
        // Seeds 2018 with natureza and humanas; the option lists must show these choices when they
        // open.
        chosen("2018", "natureza", "humanas");
        View practice = homeContent(openMain()).requireView();
        RecyclerView years = practice.findViewById(R.id.gridview_anos);
        RecyclerView areas = practice.findViewById(R.id.gridview_areas_conhecimento);
        View start = practice.findViewById(R.id.btn_start_test);
        // Ten year switches and six area switches. Year row 0, checked, is the seeded 2018.
        assertEquals(10, years.getAdapter().getItemCount());
        assertEquals(6, areas.getAdapter().getItemCount());
        assertTrue(((SwitchCompat) years.getChildAt(0)).isChecked());
        assertFalse(((SwitchCompat) years.getChildAt(1)).isChecked());
        assertTrue(((RichSwitch) areas.getChildAt(1)).isChecked());
        assertFalse(((RichSwitch) areas.getChildAt(3)).isChecked());

        // Unchecking the only chosen year disables start.
        years.getChildAt(0).performClick();
        assertFalse(start.isEnabled());
        // Row 2 is 2016. Unchecking natureza and humanas leaves no area, so start stays off until
        // matematica at row 3 is checked.
        years.getChildAt(2).performClick();
        areas.getChildAt(0).performClick();
        areas.getChildAt(1).performClick();
        assertFalse(start.isEnabled());
        areas.getChildAt(3).performClick();
        assertTrue(start.isEnabled());
        // Each click is saved at once: years as the set {2016}, areas as their booleans.
        assertEquals(Set.of("2016"), prefs().getStringSet(practice.getContext().getString(R.string.saved_years_key), null));
        assertFalse(prefs().getBoolean("humanas", true));
        assertTrue(prefs().getBoolean("matematica", false));

        // Starting records the chosen area's totals before any answer: ScoreTracker counts 1, and
        // data4matematica reads 0;0;1;0.
        start.performClick();
        follow(QuestionActivity.class);
        assertEquals(1, ScoreTracker.INSTANCE.getTotalAnswers());
        assertEquals("0;0;1;0", prefs().getString("data4matematica", null));
    }

    @Test
    public void testShowsQuestionGradesAnswerRecordsItAndLoadsNext() throws Exception {
        // 2016 with natureza and matematica gives one question per area. Question 10 is the
        // natureza one and the only one of the two with an image.
        chosen("2016", "natureza", "matematica");
        // Badge index 0 is read first to check that one answer adds exactly one.
        int answeredBefore = AppConfig.StateHolder.getBadgesConfig().getIndexMap().get(0);
        QuestionActivity test = startTest();
        int first = waitForQuestion(test, 0);
        assertEquals(first == 10, test.findViewById(ViewIds.question_image1).getVisibility() == View.VISIBLE);
        assertTrue(AppHost.texts(test.findViewById(ViewIds.question_option_holder5)).startsWith("E"));
        assertFalse(test.findViewById(ViewIds.btn_answer).isEnabled());

        // The option after the right one, wrapping 5 to 1: right 3 gives 4, right 5 gives 1.
        int wrong = RIGHT[first] % 5 + 1;
        answer(test, wrong);
        // Grading outlines the right option as right and the chosen one as wrong, and shows the
        // answer card.
        assertTrue(outlined(test, RIGHT[first], R.drawable.radio_outline_right));
        assertTrue(outlined(test, wrong, R.drawable.radio_outline_wrong));
        assertEquals(View.VISIBLE, test.findViewById(ViewIds.card_answer).getVisibility());
        // The wrong answer gives the area 0;1;1;0 (no right, one wrong). The question's wrong
        // count in the database and the on-screen wrong total both reach 1.
        assertEquals("0;1;1;0", prefs().getString(first == 10 ? "data4natureza" : "data4matematica", null));
        assertEquals(1, query("SELECT answered_wrong_count FROM questions WHERE id = " + first));
        assertEquals("1", text(test, app.common.core.R.id.txt_wrong_total));
        assertEquals(answeredBefore + 1, (int) AppConfig.StateHolder.getBadgesConfig().getIndexMap().get(0));

        // The same button now loads the next question, awaited as any id other than first.
        test.findViewById(ViewIds.btn_answer).performClick();
        int second = waitForQuestion(test, first);
        assertEquals(second == 10, test.findViewById(ViewIds.question_image1).getVisibility() == View.VISIBLE);
        // Outlines from the previous grading are cleared on the new question.
        assertFalse(outlined(test, wrong, R.drawable.radio_outline_wrong));
        answer(test, RIGHT[second]);
        // The second question is in the other area; a right answer there reads 1;0;1;1, with the
        // fourth field, the record, at 1.
        assertEquals("1;0;1;1", prefs().getString(second == 10 ? "data4natureza" : "data4matematica", null));
    }

    /**
     * The tall h1000dp screen lets the stats list lay out row 4, which
     * findViewHolderForAdapterPosition needs.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void statsShowTotalsPerAreaAndNewTestResets() throws Exception {
        // 2018 with ingles gives question 8 alone.
        chosen("2018", "ingles");
        QuestionActivity test = startTest();
        waitForQuestion(test, 0);
        answer(test, RIGHT[8]);
        // With no question left, the button opens the stats screen and the test screen finishes.
        test.findViewById(ViewIds.btn_answer).performClick();
        StatsActivity stats = follow(StatsActivity.class);
        assertTrue(test.isFinishing());
        // Totals read wrong, right and not answered: 0, 1 and 0.
        assertEquals("0 1 0", text(stats, app.common.core.R.id.txt_wrong_total) + " " + text(stats, app.common.core.R.id.txt_right_total)
                + " " + text(stats, app.common.core.R.id.txt_not_answered_total));
        RecyclerView rows = stats.findViewById(app.common.core.R.id.recycler_view);
        assertEquals(6, rows.getAdapter().getItemCount());
        View english = rows.findViewHolderForAdapterPosition(4).itemView;
        // Row 4 is Inglês, in AREAS order. Its texts are the name, right count 1 and wrong count
        // 0, and its right bar has a width.
        assertEquals("Inglês\n1\n0\n", AppHost.texts(english));
        assertTrue(english.findViewById(IdResources.bar_right).getLayoutParams().width > 0);
        assertTrue(AppConfig.StateHolder.getBadgesConfig().getNamedConfigs().get("Test1").isEarned());

        // The question-answered broadcast is sent and handled while the totals fragment is
        // detached. The test goes on only if handling it does not throw.
        Fragment totals = stats.getSupportFragmentManager().findFragmentById(R.id.stats_fragment);
        stats.getSupportFragmentManager().beginTransaction().detach(totals).commitNow();
        stats.sendBroadcast(new Intent(StatsFragment.Companion.getQuestionAnsweredAction()));
        shadowOf(Looper.getMainLooper()).idle();

        // A new test closes stats, empties ScoreTracker and zeroes every answered count in the
        // questions table.
        stats.findViewById(ViewIds.btn_new_test).performClick();
        AppHost.waitFor(stats::isFinishing, "stats to close");
        assertEquals(0, ScoreTracker.INSTANCE.getTotalAnswers());
        assertEquals(0, query("SELECT count(*) FROM questions WHERE answered_right_count + answered_wrong_count > 0"));
    }

    @Test
    public void testKeepsItsQuestionUntilAnsweredOrNewTest() throws Exception {
        // These choices give questions 1, 2 and 12, so ScoreTracker counts 3.
        chosen("2017,2018", "natureza");
        QuestionActivity test = startTest();
        int shown = waitForQuestion(test, 0);
        String text = text(test, ViewIds.question_text1);
        // Leaving without answering keeps the shown question's id saved.
        test.findViewById(ViewIds.btn_back).performClick();
        assertTrue(test.isFinishing());

        // Reopening shows the same question and text, since the saved id is reused until answered.
        QuestionActivity again = open(new Intent(AppHost.app(), QuestionActivity.class));
        assertEquals(shown, waitForQuestion(again, 0));
        assertEquals(text, text(again, ViewIds.question_text1));
        assertEquals(3, ScoreTracker.INSTANCE.getTotalAnswers());

        // The menu's btn_new_test clears the saved id to 0 and the totals, then closes the test.
        again.findViewById(ViewIds.btn_menu).performClick();
        again.findViewById(ViewIds.btn_new_test).performClick();
        AppHost.waitFor(again::isFinishing, "the test to close");
        assertEquals(0, currentId());
        assertEquals(0, ScoreTracker.INSTANCE.getTotalAnswers());

        // A saved id of 999 is not among the chosen questions, so the screen picks one of 1, 2 and
        // 12 instead.
        prefs().edit().putInt(AppHost.app().getString(R.string.saved_current_question_id), 999).commit();
        QuestionActivity stale = open(new Intent(AppHost.app(), QuestionActivity.class));
        assertTrue(Set.of(1, 2, 12).contains(waitForQuestion(stale, 999)));
    }

    @Test
    public void testWithNoMatchingQuestionShowsMessageAndGoesBack() throws Exception {
        // 2009 with natureza matches no question. The screen shows a toast and finishes by itself.
        chosen("2009", "natureza");
        QuestionActivity test = startTest();
        AppHost.waitFor(test::isFinishing, "the test to close");
        assertEquals("Não há questões das matérias selecionadas neste ano", ShadowToast.getTextOfLatestToast());
    }

    /** Every question a test of these choices gives, answering each in turn; then a new test reopens them. */
    static Set<Integer> drain(QuestionRepository repository) {
        // A TreeSet compares equal regardless of the order the questions were drawn in.
        Set<Integer> ids = new TreeSet<>();
        // Loads until loadRandomQuestion yields null. A second load before answering returns the
        // same question, and its id is the saved current id. Marking it answered takes it out of
        // later draws, which ends the loop.
        for (Question question; (question = await(repository::loadRandomQuestion)) != null; ) {
            assertEquals(question, await(repository::loadRandomQuestion));
            assertEquals(question.getId(), currentId());
            ids.add(question.getId());
            PracticeTest.<Question>await(done -> repository.markAnswer(true, done));
        }
        // Counts are reset so the next drain starts with nothing answered.
        await(repository::resetAnswerCounts);
        return ids;
    }

    @Test
    public void repositoryFiltersByYearsAreasAndLanguages() {
        // A bare AppCompatActivity is enough of a host for forActivity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QuestionRepository repository = QuestionRepository.forActivity(host);
        // Before chosen is called, the draws give 1, 2 and 12.
        assertEquals(Set.of(1, 2, 12), drain(repository));
        chosen("2017", "humanas", "ingles", "espanhol");
        assertEquals(Set.of(4, 9), drain(repository));
        chosen("2016,2018", "linguagens", "matematica");
        assertEquals(Set.of(6, 11), drain(repository));

        // loadScores counts the chosen questions per area. In AREAS order they are 3, 0, 0, 2, 1,
        // 0, with humanas and espanhol at 0 because they are not chosen.
        chosen("2016,2018", "natureza", "linguagens", "matematica", "ingles");
        HashMap<String, Integer> totals = await(repository::loadScores).toMap();
        assertEquals(List.of(3, 0, 0, 2, 1, 0), Arrays.stream(AREAS).map(totals::get).toList());
    }

    @Test
    public void scoresAreStoredPerAreaAndLoadedBackAtStart() {
        // recordTotals sets each area's third field, and recordAnswer adds one right or one wrong.
        // The fields read right;wrong;third;record, so natureza reaches 2;1;3;2.
        ScoreTracker scores = ScoreTracker.INSTANCE;
        HashMap<String, Integer> totals = new HashMap<>();
        totals.put("natureza", 3);
        totals.put("ingles", 1);
        scores.recordTotals(AppHost.app(), totals);
        scores.recordAnswer(AppHost.app(), "natureza", true);
        scores.recordAnswer(AppHost.app(), "natureza", false);
        scores.recordAnswer(AppHost.app(), "natureza", true);
        assertEquals("2;1;3;2", prefs().getString("data4natureza", null));
        assertEquals("0;0;1;0", prefs().getString("data4ingles", null));
        // getTotalAnswers sums the third fields: 3 + 1 = 4.
        assertEquals(4, scores.getTotalAnswers());
        // Recording totals again sets right and wrong back to 0 and keeps the fourth field at 2.
        scores.recordTotals(AppHost.app(), totals);
        assertEquals("0;0;3;2", prefs().getString("data4natureza", null));

        // A value written straight to preferences is picked up by loadAreas after reset. Right and
        // wrong then come from humanas alone, and the third fields sum to 9 + 3 + 1 = 13.
        prefs().edit().putString("data4humanas", "4;2;9;6").commit();
        scores.reset();
        scores.loadAreas(AppHost.app());
        assertEquals(4, scores.getArea(AppHost.app(), "humanas").getRight());
        assertEquals(2, scores.getArea(AppHost.app(), "humanas").getWrong());
        assertEquals(2, scores.getArea(AppHost.app(), "natureza").getRecord());
        assertEquals(List.of(4, 2, 13, 4), List.of(scores.getRightCount(), scores.getWrongCount(),
                scores.getTotalAnswers(), scores.getMaxRight()));
    }

    @Test
    public void perolaIdAdvancesOnEachStartAndWrapsAfterTheLast() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QuestionRepository repository = QuestionRepository.forActivity(host);
        String key = host.getString(R.string.saved_last_perola_id);
        // Each load moves the saved last id on by one: the first shows pérola 1, the second stores
        // 2.
        assertTrue(PracticeTest.<Perola>await(repository::loadPerola).getText().startsWith("A fotossíntese"));
        assertTrue(PracticeTest.<Perola>await(repository::loadPerola).getText().startsWith("A Revolução"));
        assertEquals(2, prefs().getInt(key, 0));
        // From a saved 282, the next load stores 0, so the load after it shows the first pérola
        // again.
        prefs().edit().putInt(key, 282).commit();
        await(repository::loadPerola);
        assertEquals(0, prefs().getInt(key, -1));
        assertTrue(PracticeTest.<Perola>await(repository::loadPerola).getText().startsWith("A fotossíntese"));
    }
}
