/*
 * Drives the Classes and Subjects paths of the Home tab. Each test either opens the main screen or
 * launches a theme screen by intent, clicks rows of its RecyclerView, and checks what follows: the
 * next screen, the preferences written, the WebView content, and the dialogs and toasts shown. The
 * private helpers at the end do the shared work. homeInnerTab walks from app launch to an inner
 * tab's theme list, and row lays a list out so its view holders exist. find searches a view tree
 * depth-first. classesIntent, summariesIntent and parcelled build intents from AppConfig's theme
 * configs.
 */
package com.jaldedex.enemgratuito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrora.common.activities.ClassActivity;
import com.belrora.common.activities.ClassesActivity;
import com.belrora.common.activities.SummariesActivity;
import com.belrora.common.activities.SummaryActivity;
import com.belrora.common.interfaces.ClassesConfigInterface;
import com.belrora.common.interfaces.SummariesConfigInterface;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import app.ads.AdsInitializer;
import app.base.DrawableIds;
import app.base.IdResources;
import app.billing.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Classes and Subjects from the Home tab, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ClassesSubjectsTest {

    @Test
    public void classesTabOpensThemeThenClassListThenCuesTheVideo() throws Exception {
        // Inner tab 1 is Classes. homeInnerTab returns only once the list holds a
        // ClassThemeAdapter, so the count of 16 is never read from another tab's list.
        RecyclerView themes = homeInnerTab(1);
        assertEquals(16, themes.getAdapter().getItemCount());
        // Classes theme rows are opened through their btn_start button, while Subjects theme rows
        // are clicked as a whole.
        row(themes, 0).findViewById(IdResources.btn_start).performClick();

        // The click only queues the start; AppHost.follow yields the screen it started, typed by
        // the variable it is assigned to.
        ClassesActivity classes = AppHost.follow();
        assertEquals(classes.getString(R.string.class_biology), text(classes, IdResources.txt_title));
        assertEquals(classes.getString(R.string.class_credits_link), text(classes, IdResources.link_sponsor));
        assertNotNull(((ImageView) classes.findViewById(IdResources.img_sponsor)).getDrawable());
        // Row 1 is the second class of the first theme. row lays the list out first, since a
        // RecyclerView binds no view holder before layout.
        View second = row(list(classes), 1);
        // the theme's tag for this row is empty, so only title and subtitle show
        assertEquals("Genética básica\nLeis de Mendel\n", AppHost.texts(second));
        second.performClick();

        ClassActivity video = AppHost.follow();
        // A hidden spinner and a visible player view are the same pair that playing() later treats
        // as a video that is playing.
        assertEquals(View.INVISIBLE, video.findViewById(IdResources.pb_loading).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(IdResources.youtube_player_view).getVisibility());
        // The WebView sits inside youtube_player_view and is found by searching its tree. Its
        // shadow records the JavaScript interfaces and the URLs the app hands it.
        ShadowWebView player = shadowOf(webView(video.findViewById(IdResources.youtube_player_view)));
        // the player loads on the connectivity broadcast, which a device delivers at once (sticky)
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // waitFor polls the condition until it holds; the label names what was awaited if it never
        // arrives.
        AppHost.waitFor(() -> player.getJavascriptInterface("YouTubePlayerBridge") != null, "the player to load");
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) player.getJavascriptInterface("YouTubePlayerBridge");
        // No page script runs here, so the test makes both readiness calls on the bridge itself.
        // Only after them is a cue URL awaited.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        AppHost.waitFor(() -> player.getLastLoadedUrl() != null, "the player to be told to cue");
        // The app cues by loading a javascript: URL whose first argument is the id carried by the
        // clicked row. startsWith leaves any later cue arguments unchecked.
        assertTrue(player.getLastLoadedUrl(), player.getLastLoadedUrl().startsWith("javascript:cueVideo('2BmA7le41ZK'"));
    }

    @Test
    public void subjectsTabOpensThemeThenListThenSummaryHtml() throws Exception {
        // Inner tab 2 is Subjects, whose list holds a SummaryThemeAdapter with 6 themes.
        RecyclerView themes = homeInnerTab(2);
        assertEquals(6, themes.getAdapter().getItemCount());
        // Theme row 0 opens the math summaries, as the title check below shows.
        row(themes, 0).performClick();

        SummariesActivity summaries = AppHost.follow();
        assertEquals(summaries.getString(R.string.summary_title_math), text(summaries, IdResources.txt_title));
        // A summaries row shows only its title, so texts gives a single line ending in a newline.
        assertEquals("Porcentagem\n", AppHost.texts(row(list(summaries), 0)));
        row(list(summaries), 1).performClick();

        SummaryActivity summary = AppHost.follow();
        assertEquals("Função afim", text(summary, IdResources.custom_title));
        // The summary body is handed over as data rather than a URL, so the shadow's last
        // loadDataWithBaseURL call holds the base URL, MIME type and HTML.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) summary.findViewById(IdResources.web_view))
                .getLastLoadDataWithBaseURL();
        // With the asset base URL, relative references inside the HTML resolve to files under
        // assets.
        assertEquals("file:///android_asset/", page.baseUrl);
        assertEquals("text/html", page.mimeType);
        // The page starts with the title as an h2, followed by the content. In day mode no style
        // block precedes it, unlike the night test.
        assertTrue(page.data, page.data.startsWith("<h2>Função afim</h2><p>Uma função afim"));
        // The banner counts as present if an AdsInitializer view is found anywhere under
        // main_content.
        assertNotNull("banner", find(summary.findViewById(IdResources.main_content), AdsInitializer.class));
    }

    /** Marks are stored per theme as SparseBoolPrefs JSON, and a later list shows them again. */
    @Test
    public void checkedMarksAreSavedPerThemeAndShownAgain() throws Exception {
        // Both summary marks and class marks live in default preferences, keyed by
        // summariesChecked_ or classesChecked_ plus the theme's suffix.
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppHost.app());
        // Seeds position 1 as checked for summaries theme 0, whose suffix is matematica. commit
        // writes synchronously, so the screen launched next reads it.
        prefs.edit().putString("summariesChecked_matematica", "[{\"k\": 1,\"v\": true}]").commit();
        SummariesActivity summaries = AppHost.launch(summariesIntent(0));
        assertFalse(checked(row(list(summaries), 0)));
        assertTrue(checked(row(list(summaries), 1)));
        // Clicking row 0 adds key 0 alongside the seeded key 1. The saved JSON lists entries by
        // key, so 0 comes first although it was added last.
        row(list(summaries), 0).performClick();
        assertEquals("[{\"k\": 0,\"v\": true},{\"k\": 1,\"v\": true}]",
                prefs.getString("summariesChecked_matematica", null));

        // Classes theme 3 has suffix fisica_2019. Clicking its row 2 both starts the video and
        // stores the mark.
        ClassesActivity classes = AppHost.launch(classesIntent(3));
        row(list(classes), 2).performClick();
        assertEquals("[{\"k\": 2,\"v\": true}]", prefs.getString("classesChecked_fisica_2019", null));
        // A fresh launch of the same theme reads the mark back from preferences: row 2 shows the
        // green check and row 0 does not.
        ClassesActivity again = AppHost.launch(classesIntent(3));
        assertTrue(checked(row(list(again), 2)));
        assertFalse(checked(row(list(again), 0)));
        // Theme 0 reads its own key, so theme 3's mark on row 2 does not appear on theme 0's row
        // 2.
        ClassesActivity other = AppHost.launch(classesIntent(0));
        assertFalse("marks belong to their theme", checked(row(list(other), 2)));
    }

    /** Two free videos (counter freeVideos in MY_PREFS), then the rewarded ad decides. */
    @Test
    public void freeVideosThenRewardedAdWatchedClosedEarlyOrFailed() throws Exception {
        // The freeVideos counter is kept in the MY_PREFS file, not in default preferences.
        android.content.SharedPreferences counter = AppHost.app().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        // nextOutcome sets what the next ad request yields. As the failed-load case below shows, a
        // request leaves it at WATCHED, so finding it unchanged means no ad was requested.
        RewardedVideoAd.nextOutcome = RewardedVideoAd.Outcome.CLOSED_EARLY;
        assertTrue(playing(openVideo()));
        assertTrue(playing(openVideo()));
        // After two played videos the counter reads 3, and no ad has been requested yet.
        assertEquals(3, counter.getInt("freeVideos", 0));
        assertSame("no ad was asked for", RewardedVideoAd.Outcome.CLOSED_EARLY, RewardedVideoAd.nextOutcome);

        // The third open requests an ad. With CLOSED_EARLY the video is held back and a dialog
        // asks the user to watch the ad.
        ClassActivity third = openVideo();
        assertFalse("closed early: no video", playing(third));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Watch the ad before watching the video",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button requests the ad again. The first request left nextOutcome at
        // WATCHED, so this one counts as watched and the video plays.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> playing(third), "the video after the watched ad");
        // A watched ad leaves the free-video counter unchanged at 3.
        assertEquals(3, counter.getInt("freeVideos", 0));

        // A failed ad load does not block the video; it plays at once, and the request leaves
        // nextOutcome at WATCHED.
        RewardedVideoAd.nextOutcome = RewardedVideoAd.Outcome.FAILED_TO_LOAD;
        assertTrue("a failed ad still plays", playing(openVideo()));
        assertSame(RewardedVideoAd.Outcome.WATCHED, RewardedVideoAd.nextOutcome);

        // A second early close brings the dialog back. Its negative button finishes the screen
        // without playing the video.
        RewardedVideoAd.nextOutcome = RewardedVideoAd.Outcome.CLOSED_EARLY;
        ClassActivity refused = openVideo();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.waitFor(refused::isFinishing, "'Not now' to leave");
        assertFalse(playing(refused));
    }

    /** Each theme config, parcelled as an intent is, still builds its own screen. */
    @Test
    public void parcelledThemeConfigsReachTheirScreensIntact() throws Exception {
        // Every classes theme config goes through a Parcel, as it would when the system delivers
        // the intent. Any field the config does not write and read back would then show up as a
        // wrong title, row text, video id or preference key.
        for (int i = 0; i < AppConfig.StateHolder.getClassesConfig().getConfigs().size(); i++) {
            ClassesConfigInterface.Config config = AppConfig.StateHolder.getClassesConfig().getConfigs().get(i);
            ClassesActivity screen = AppHost.launch(parcelled(classesIntent(i)));
            assertEquals(screen.getString(config.getTitleRes()), text(screen, IdResources.txt_title));
            // Builds the row text as texts() reports it: the first class title, then the first
            // subtitle and the first tag, each on its own line. A null resource or an empty first
            // entry adds nothing; for example, title T, empty subtitle and tag X give "T\nX\n".
            StringBuilder expected = new StringBuilder(screen.getResources().getStringArray(config.getClassTitlesRes())[0] + "\n");
            for (Integer optional : new Integer[] {config.getClassSubtitlesRes(), config.getClassTagsRes()}) {
                String value = optional == null ? "" : screen.getResources().getStringArray(optional)[0];
                expected.append(value.isEmpty() ? "" : value + "\n");
            }
            // The theme's suffix is the failure message, so a mismatch names the theme.
            assertEquals(config.getSpKeyCheckedSuffix(), expected.toString(), AppHost.texts(row(list(screen), 0)));
            row(list(screen), 0).performClick();
            // Robolectric queues started activities instead of running them, so the video intent
            // is read from the application's queue.
            Intent started = shadowOf(AppHost.app()).getNextStartedActivity();
            assertEquals(screen.getResources().getStringArray(config.getVideoIdsRes())[0], started.getStringExtra("videoID"));
            // The click has also stored a mark under this theme's own suffix.
            assertNotNull(PreferenceManager.getDefaultSharedPreferences(AppHost.app())
                    .getString("classesChecked_" + config.getSpKeyCheckedSuffix(), null));
        }
        for (int i = 0; i < AppConfig.StateHolder.getSummariesConfig().getConfigs().size(); i++) {
            SummariesConfigInterface.Config config = AppConfig.StateHolder.getSummariesConfig().getConfigs().get(i);
            SummariesActivity screen = AppHost.launch(parcelled(summariesIntent(i)));
            assertEquals(screen.getString(config.getTitleRes()), text(screen, IdResources.txt_title));
            // The summary screen gets its title and content as the param_title and param_content
            // extras. Each is the entry at the clicked row's index in the config's arrays, here
            // index 1.
            row(list(screen), 1).performClick();
            Intent started = shadowOf(AppHost.app()).getNextStartedActivity();
            assertEquals(screen.getResources().getStringArray(config.getSummaryTitlesRes())[1], started.getStringExtra("param_title"));
            assertEquals(screen.getResources().getStringArray(config.getSummaryContentsRes())[1], started.getStringExtra("param_content"));
        }
    }

    @Test
    @Config(qualifiers = "+night")
    public void nightModeSummaryGetsTheDarkStyle() throws Exception {
        // SummaryActivity needs only its two extras; no theme config is passed.
        Intent intent = new Intent(AppHost.app(), SummaryActivity.class)
                .putExtra("param_title", "Crase").putExtra("param_content", "<p>A crase</p>");
        SummaryActivity summary = AppHost.launch(intent);
        String data = shadowOf((WebView) summary.findViewById(IdResources.web_view)).getLastLoadDataWithBaseURL().data;
        // Under the +night qualifier, a style block with a dark background and light text goes in
        // front of the content, and the content follows unchanged.
        assertTrue(data, data.startsWith("<style>*{background-color:#151515;color:#eee;}"));
        assertTrue(data.endsWith("</style><p>A crase</p>"));
    }

    /** Opening a class without a network only tells the user so. */
    @Test
    public void classWithoutNetworkShowsItsMessage() throws Exception {
        // With no active network info, the app treats the device as offline.
        ConnectivityManager cm = AppHost.app().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        ClassActivity video = openVideo();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Offline, the player view is never present, and the counter stays at 0, so an offline
        // open does not use up a free video.
        assertNull(video.findViewById(IdResources.youtube_player_view));
        assertEquals(0, AppHost.app().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getInt("freeVideos", 0));
    }

    // --- helpers ---

    private static RecyclerView homeInnerTab(int position) throws Exception {
        // launchApp starts the launcher screen. The first follow passes the screen it opens, and
        // the second reaches the main screen, as in PracticeTest.openMain.
        AppHost.launchApp();
        AppHost.follow();
        Activity main = AppHost.follow();
        TabLayout inner = main.findViewById(IdResources.inner_tabs);
        // Selecting a tab swaps the fragment in content_holder, and its list may not exist yet,
        // hence the wait.
        inner.getTabAt(position).select();
        ViewGroup holder = main.findViewById(IdResources.content_holder);
        // Position 1 expects the classes adapter and any other position the summaries one.
        // Checking the adapter type keeps the previous tab's RecyclerView from matching.
        Class<?> adapter = position == 1 ? app.ui.adapter.ClassThemeAdapter.class : app.ui.adapter.SummaryThemeAdapter.class;
        AppHost.waitFor(() -> {
            RecyclerView list = find(holder, RecyclerView.class);
            return list != null && adapter.isInstance(list.getAdapter());
        }, "the inner tab's theme list");
        return find(holder, RecyclerView.class);
    }

    /**
     * The config goes in as the Parcelable extra classConfig and is chosen by its index in
     * AppConfig's classes list; summariesIntent does the same with summaryConfig.
     */
    private static Intent classesIntent(int theme) {
        return new Intent(AppHost.app(), ClassesActivity.class)
                .putExtra("classConfig", AppConfig.StateHolder.getClassesConfig().getConfigs().get(theme));
    }

    private static Intent summariesIntent(int theme) {
        return new Intent(AppHost.app(), SummariesActivity.class)
                .putExtra("summaryConfig", AppConfig.StateHolder.getSummariesConfig().getConfigs().get(theme));
    }

    /**
     * Writes the intent into a Parcel and reads a new one back. The extras are then rebuilt by
     * their creators rather than shared with the caller. setDataPosition(0) rewinds the parcel,
     * which would otherwise be read from its end. The finally block recycles the parcel even if
     * reading throws.
     */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private static ClassActivity openVideo() throws Exception {
        // Every video open uses the same fixed id, because only the ad and network rules are under
        // test here.
        ClassActivity video = AppHost.launch(new Intent(AppHost.app(), ClassActivity.class).putExtra("videoID", "jiFAO46mBO8"));
        // A condition that is already true, passed to waitFor, runs pending callbacks before the
        // caller reads the screen.
        AppHost.waitFor(() -> true, "pending callbacks");
        return video;
    }

    /**
     * A video counts as playing only if the player view exists and is visible and the spinner is
     * invisible. Offline the view is missing, hence the null check.
     */
    private static boolean playing(ClassActivity video) {
        View player = video.findViewById(IdResources.youtube_player_view);
        return player != null && player.getVisibility() == View.VISIBLE
                && video.findViewById(IdResources.pb_loading).getVisibility() == View.INVISIBLE;
    }

    private static RecyclerView list(Activity activity) {
        return find(activity.findViewById(IdResources.content_placeholder), RecyclerView.class);
    }

    /**
     * Measures and lays the list out at a fixed 1080 by 1920 pixels so its visible rows get bound.
     * Before layout, findViewHolderForAdapterPosition returns null, and so does a position that
     * does not fit on screen.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getDrawable returns a new Drawable on each call, so the constant states are compared: equal
     * states mean the same resource is shown.
     */
    private static boolean checked(View row) {
        ImageView mark = row.findViewById(IdResources.image_view_2);
        return mark.getDrawable().getConstantState()
                == row.getResources().getDrawable(DrawableIds.ic_check_green_checked).getConstantState();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WebView webView(View view) {
        return find(view, WebView.class);
    }

    /**
     * Searches in pre-order: the view itself first, then each child in turn. It returns the first
     * match, or null when the tree has none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
