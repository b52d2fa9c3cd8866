/*
 * A screen listing classes for a configuration passed as the Parcelable extra "classConfig".
 * onCreate sets the layout, reads the config, and sets up a toolbar with an up arrow and no title.
 * It then fills the title and the sponsor link and logo, and puts a ClassesListFragment into
 * content_placeholder with resource ids taken from the config. Back and up both fade web_view out
 * when animations are enabled, then close the screen once the fade ends. readConfig must run
 * before setupContent, because every read of config throws while it is unset.
 */
package com.belrora.common.activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.base.DrawableIds;
import app.base.IdResources;
import app.base.IntegerResources;
import app.base.LayoutRes;
import app.billing.AppConfig;

import com.belrora.common.fragments.ClassesListFragment;
import com.belrora.common.interfaces.ClassesConfigInterface;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ClassesActivity extends BaseActivity {
    /**
     * Set only by readConfig; each read in setupContent throws
     * UninitializedPropertyAccessException if it is still null.
     */
    private ClassesConfigInterface.Config config;
    private HashMap viewCache;

    static {
        new Companion();
    }

    /**
     * Calls super rather than this.onBackPressed, so the animated override isn't entered again. If
     * that throws a NullPointerException, finish() still closes the activity.
     */
    private void goBack(){
        try {
            super.onBackPressed();
        } catch (NullPointerException e) {
            this.finish();
        }

    }

    /**
     * setSupportActionBar must come first, or getSupportActionBar returns null and both display
     * settings are skipped.
     */
    private void setupToolbar() {
        this.setSupportActionBar((Toolbar)this.findView(IdResources.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        super.setupActionBar();
    }

    /**
     * Fills the header and the sponsor views, then builds the fragment arguments from config.
     */
    private void setupContent() {
        AppCompatTextView textView = (AppCompatTextView)this.findView(IdResources.txt_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_title");
        ClassesConfigInterface.Config classConfig = this.config;
        if(classConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("classConfig");
        }

        textView.setText(this.getString(classConfig.getTitleRes()));
        textView = (AppCompatTextView)this.findView(IdResources.link_sponsor);
        Intrinsics.checkExpressionValueIsNotNull(textView, "link_sponsor");
        // The same link string is the visible text and the target of openSponsorSite, so the two
        // always match.
        textView.setText(AppConfig.StateHolder.getClassesSponsorLink());
        ((AppCompatImageView)this.findView(IdResources.img_sponsor)).setImageResource(AppConfig.StateHolder.getClassesSponsorLogo());
        ((AppCompatTextView)this.findView(IdResources.link_sponsor)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                ClassesActivity.this.openSponsorSite();
            }
        });
        ((AppCompatImageView)this.findView(IdResources.img_sponsor)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                ClassesActivity.this.openSponsorSite();
            }
        });
        ClassesListFragment fragment = new ClassesListFragment();
        Bundle bundle = new Bundle();
        classConfig = this.config;
        if(classConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("classConfig");
        }

        // "paramTitles" and "paramIds" are always put. Subtitles and tags are put only when the
        // config gives a non-null id, so otherwise the fragment finds those keys absent.
        bundle.putInt("paramTitles", classConfig.getClassTitlesRes());
        classConfig = this.config;
        if(classConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("classConfig");
        }

        if(classConfig.getClassSubtitlesRes() != null) {
            classConfig = this.config;
            if(classConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("classConfig");
            }

            Integer subtitles = classConfig.getClassSubtitlesRes();
            if(subtitles == null) {
                Intrinsics.throwNpe();
            }

            bundle.putInt("paramSubtitles", subtitles.intValue());
        }

        classConfig = this.config;
        if(classConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("classConfig");
        }

        if(classConfig.getClassTagsRes() != null) {
            classConfig = this.config;
            if(classConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("classConfig");
            }

            Integer tags = classConfig.getClassTagsRes();
            if(tags == null) {
                Intrinsics.throwNpe();
            }

            bundle.putInt("paramTags", tags.intValue());
        }

        classConfig = this.config;
        if(classConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("classConfig");
        }

        bundle.putInt("paramIds", classConfig.getVideoIdsRes());
        // Fixed to ic_check_grey for every config.
        bundle.putInt("paramImage2", DrawableIds.ic_check_grey);
        classConfig = this.config;
        if(classConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("classConfig");
        }

        String spKeySuffix = classConfig.getSpKeyCheckedSuffix();
        bundle.putString("spKeySuffix", spKeySuffix);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = super.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "super.getSupportFragment\u2026ager().beginTransaction()");
        // replace removes any fragment already in the placeholder. When onCreate runs again after
        // the activity is recreated, the new list takes the place of a restored one.
        transaction.replace(IdResources.content_placeholder, fragment);
        transaction.commit();
    }

    /**
     * Returns true for every item, so items other than home are also reported as handled without
     * any action.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        if(item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return true;
    }

    /**
     * With animations on, the fade and the delayed goBack both use anim_duration_short. For
     * example, a value of 200 fades web_view from alpha 1 to 0 over 200 ms and closes the screen
     * 200 ms after the press. The Handler is bound to the calling thread's looper.
     */
    public void onBackPressed() {
        if(this.getAnimationsEnabled()) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.findView(IdResources.web_view), "alpha", 1.0F, 0.0F).setDuration(this.getResources().getInteger(IntegerResources.anim_duration_short));
            Intrinsics.checkExpressionValueIsNotNull(animator, "ObjectAnimator.ofFloat(\n…duration_short).toLong())");
            animator.start();
            Handler handler = new Handler();
            Runnable goBackTask = new Runnable() {
                public final void run() {
                    ClassesActivity.this.goBack();
                }
            };
            long delay = this.getResources().getInteger(IntegerResources.anim_duration_short);
            handler.postDelayed(goBackTask, delay);
        } else {
            this.goBack();
        }

    }

    /**
     * A missing extras bundle or a missing "classConfig" entry throws a null-pointer exception. A
     * Parcelable of another type fails the cast with a ClassCastException.
     */
    private void readConfig() {
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        if(extras != null) {
            Parcelable parcelable = extras.getParcelable("classConfig");
            if(parcelable != null) {
                this.config = (ClassesConfigInterface.Config)parcelable;
            } else {
                Intrinsics.throwNpe();
            }
        } else {
            Intrinsics.throwNpe();
        }
    }

    /**
     * Order matters: the layout first, so findView can find the views; then readConfig, so config
     * is set before setupContent reads it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.activity_classes);
        this.readConfig();
        this.setupToolbar();
        this.setupContent();
    }

    private final void openSponsorSite() {
        // If no installed app can handle ACTION_VIEW for this Uri, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.StateHolder.getClassesSponsorLink()));
        this.startActivity(intent);
    }

    /**
     * Same caching as the badge popup: ids whose lookup returned null are looked up again on each
     * call.
     */
    public View findView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {}
    }

}
