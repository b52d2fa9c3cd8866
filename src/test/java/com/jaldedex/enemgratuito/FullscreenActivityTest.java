/*
 * Checks FullscreenActivity when started by its intent. On a first start, its WebView has
 * JavaScript enabled, a JavascriptBridge registered as JSInterface, and index.html loaded; a
 * second start with the same intent loads question.html. EasyTracker's fields map is cleared
 * before each step, so each check sees only the app name that step sent as &cd1, on start and
 * again on stop.
 */
package com.jaldedex.enemgratuito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.analytics.tracking.android.EasyTracker;
import com.jaldedex.util.JavascriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The web screen, started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {

    @Test
    public void firstStartLoadsIndexThenQuestionAndTracksAppName() throws Exception {
        Intent intent = new Intent(AppHost.app(), FullscreenActivity.class);
        EasyTracker tracker = EasyTracker.getInstance(AppHost.app());
        tracker.fields.clear();

        Activity first = AppHost.launch(intent);
        WebView web = webView(first);
        ShadowWebView shadow = shadowOf(web);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadow.getJavascriptInterface("JSInterface") instanceof JavascriptBridge);
        assertEquals("file:///android_asset/htmls/index.html", shadow.getLastLoadedUrl());
        assertEquals("ENEM Gratuito", tracker.fields.get("&cd1"));

        // The second screen is built directly in the same app state the first left behind, and it
        // loads question.html instead of index.html.
        tracker.fields.clear();
        ActivityController<FullscreenActivity> second =
                Robolectric.buildActivity(FullscreenActivity.class, intent).setup();
        assertEquals("file:///android_asset/htmls/question.html",
                shadowOf(webView(second.get())).getLastLoadedUrl());
        tracker.fields.clear();
        // Stopping the screen sends the app name to the tracker again.
        second.stop();
        assertEquals("ENEM Gratuito", tracker.fields.get("&cd1"));
    }

    /** The WebView inside activity_webview's root layout. */
    private static WebView webView(Activity activity) {
        // android.R.id.content holds the inflated layout's root, whose first child is the WebView;
        // the casts fail if that nesting changes.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }
}
