/*
 * Displays one summary: a title and an HTML body taken from intent extras, rendered in a WebView,
 * with a dark style added when the system is in night mode. onCreate sets up the toolbar, loads
 * the content, configures fade transitions, adds a banner to main_content, asks RateDialog to show
 * and calls BadgeManager's onSummaryRead. With animations enabled, back and up fade the web view
 * out before leaving.
 */
package com.belrora.common.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Fade;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ads.RateDialog;
import app.badge.BadgeManager;
import app.base.BaseActivity;
import app.base.IdResources;
import app.base.IntegerResources;
import app.base.LayoutRes;

import java.util.HashMap;

public final class SummaryActivity extends BaseActivity {

    @SuppressLint("NewApi")
    private void setupTransitions() {

        if (getAnimationsEnabled()) {
            Fade fade = new Fade();
            // Applied to both entering and leaving, and only when animations are enabled.
            fade.setDuration(getResources().getInteger(IntegerResources.anim_duration_long));
            getWindow().setEnterTransition(fade);
            getWindow().setExitTransition(fade);
        }
    }

    private void setupToolbar() {
        // The toolbar must become the support action bar before getSupportActionBar can return it.
        // The title is hidden because custom_title shows it instead.
        setSupportActionBar((Toolbar) findCachedView(IdResources.toolbar));
        ActionBar ab = getSupportActionBar();
        if (ab != null)
        {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        if (ab != null)
        {
            ab.setDisplayShowTitleEnabled(false);
        }
        super.setupActionBar();
    }

    private void loadContent() {
        TextView titleView = (TextView) findCachedView(IdResources.custom_title);
        titleView.setText(getIntent().getStringExtra("param_title"));
        String content = getIntent().getStringExtra("param_content");

        Resources resources = getResources();
        // Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES; any other
        // value counts as day.
        boolean isNightMode = (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (isNightMode) {
            WebView webView = (WebView) findCachedView(IdResources.web_view);
            WebSettings settings = webView.getSettings();
            // The single-column layout and the prepended style block apply only in night mode. The
            // style sets dark backgrounds and light text, and keeps images on a light background.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            content = "<style>*{background-color:#151515;color:#eee;} img{background-color:#eee;}</style>" + content;
        }

        // The asset base URL lets relative paths in the HTML resolve to files in the app's assets
        // folder.
        WebView webView = (WebView) findCachedView(IdResources.web_view);
        webView.setWebChromeClient(new WebChromeClient());
        ((WebView) findCachedView(IdResources.web_view)).loadDataWithBaseURL("file:///android_asset/", content, "text/html", "UTF-8", null);
    }

    public View findCachedView(int id)
    {
        if (views == null) {
            // A null lookup result is stored but not reused, so missing ids are searched again on
            // every call.
            views = new HashMap<>();
        }
        View view = (View)this.views.get(id);
        if (view == null)
        {
            view = findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        if (getAnimationsEnabled()) {
            // The fade and the delayed back share anim_duration_short, so back navigation starts
            // as the web view becomes fully transparent.
            ObjectAnimator.ofFloat((WebView) findCachedView(IdResources.web_view), "alpha", 1.0f, 0.0f).setDuration(getResources().getInteger(IntegerResources.anim_duration_short)).start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SummaryActivity.this.backOrFinish();
                }
            }, getResources().getInteger(IntegerResources.anim_duration_short));
        } else {
            backOrFinish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_summary);
        setupToolbar();
        loadContent();
        setupTransitions();

        // This comes after setContentView so that main_content exists when the banner is added.
        CoordinatorLayout mainContent = (CoordinatorLayout) findCachedView(IdResources.main_content);
        addBanner(mainContent);

        new RateDialog(this).show();

        // Runs on every onCreate, so recreating the activity calls onSummaryRead again.
        BadgeManager.instance.onSummaryRead(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up reuses onBackPressed to get the same fade. Returning true consumes every menu item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    private HashMap views;

    /**
     * Falls back to finish() when the default back handling throws a NullPointerException.
     */
    private final void backOrFinish() {
        try {
            super.onBackPressed();
        } catch (NullPointerException e) {
            finish();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    static {
        new Companion();
    }
}
