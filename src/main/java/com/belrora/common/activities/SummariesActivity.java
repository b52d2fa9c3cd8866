/*
 * Shows a list of summaries described by a Parcelable config passed in the intent. onCreate reads
 * the config, sets up the toolbar, writes the config's title into a text view and places a
 * SummariesListFragment carrying the config's resource ids and preference key suffix. It then sets
 * fade window transitions. readConfigExtra has to run first because every later step reads
 * summaryConfig. With animations enabled, back and up fade the web view out before leaving.
 */
package com.belrora.common.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.transition.Fade;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.base.DrawableIds;
import app.base.IdResources;
import app.base.IntegerResources;
import app.base.LayoutRes;

import com.belrora.common.fragments.SummariesListFragment;
import com.belrora.common.interfaces.SummariesConfigInterface;

import java.util.HashMap;

public final class SummariesActivity extends BaseActivity {

    /**
     * Set only by readConfigExtra and null until then.
     */
    private SummariesConfigInterface.Config summaryConfig;

    private void readConfigExtra() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // A missing extras bundle or a missing "summaryConfig" entry throws here, so onCreate
        // stops before any view is filled from an absent config.
        if (extras == null) {
            throw new NullPointerException();
        }
        Parcelable config = extras.getParcelable("summaryConfig");
        if (config == null) {
            throw new NullPointerException();
        }
        summaryConfig = (SummariesConfigInterface.Config) config;
    }

    @SuppressLint("NewApi")
    private void setupTransitions() {

        // The fade duration comes from anim_duration_long and applies to both entering and
        // leaving. No transition is set when animations are off.
        if (getAnimationsEnabled()) {
            Fade fade = new Fade();
            fade.setDuration(getResources().getInteger(IntegerResources.anim_duration_long));
            getWindow().setEnterTransition(fade);
            getWindow().setExitTransition(fade);
        }
    }

    private void setupToolbar() {
        // The toolbar has to become the support action bar first; otherwise getSupportActionBar
        // has nothing to configure.
        setSupportActionBar((Toolbar) findCachedView(IdResources.toolbar));
        ActionBar ab = getSupportActionBar();
        if (ab != null)
        {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        ab = getSupportActionBar();
        if (ab != null)
        {
            // The built-in title is hidden because showSummaryList writes the title into txt_title
            // instead.
            ab.setDisplayShowTitleEnabled(false);
        }
        super.setupActionBar();
    }

    private void showSummaryList() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(IdResources.txt_title);
        appCompatTextView.setText(getString(summaryConfig.getTitleRes()));
        Bundle args = new Bundle();
        Fragment fragment = new SummariesListFragment();
        // These argument keys pass resource ids, the grey check drawable and a preference key
        // suffix to SummariesListFragment.
        args.putInt("paramTitles", summaryConfig.getSummaryTitlesRes());
        args.putInt("paramContents", summaryConfig.getSummaryContentsRes());
        args.putInt("paramImage2", DrawableIds.ic_check_grey);
        args.putString("spKeySuffix", summaryConfig.getSpKeyCheckedSuffix());
        fragment.setArguments(args);
        FragmentTransaction ft = super.getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in content_placeholder before adding this one.
        ft.replace(IdResources.content_placeholder, fragment);
        ft.commit();
    }

    public View findCachedView(int id)
    {
        // Ids that resolved to null are not served from the cache and are searched again on each
        // call.
        if (views == null) {
            views = new HashMap<>();
        }
        View view = (View) views.get(id);
        if (view == null)
        {
            view = findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // The fade and the delayed back share the anim_duration_short value, so navigation runs as
        // the fade ends. For example, if the resource were 300, both would last 300 ms.
        if (getAnimationsEnabled()) {
            ObjectAnimator.ofFloat((WebView) findCachedView(IdResources.web_view), "alpha", 1.0f, 0.0f).setDuration(getResources().getInteger(IntegerResources.anim_duration_short)).start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SummariesActivity.this.backOrFinish();
                }
            }, getResources().getInteger(IntegerResources.anim_duration_short));
        } else {
            backOrFinish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_summaries);
        readConfigExtra();
        setupToolbar();
        showSummaryList();
        setupTransitions();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed so it gets the same fade. Every item, handled or not,
        // returns true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    private HashMap views;

    /**
     * Falls back to finish() if the default back handling throws a NullPointerException.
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
