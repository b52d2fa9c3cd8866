/*
 * A static helper, never instantiated, that builds the WebView of a FullscreenActivity.
 */
package com.jaldedex.util;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jaldedex.enemgratuito.FullscreenActivity;

public final class WebViewFactory {

    private WebViewFactory() {
    }

    /**
     * Makes a WebView with JavaScript on and puts it, filling the screen, into the root of the
     * activity's layout (activity_webview's FrameLayout).
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static WebView create(FullscreenActivity activity) {
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);

        // The content frame's first child is the layout given to setContentView, which must have
        // run before create, or getChildAt(0) is null.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).addView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return webView;
    }
}
