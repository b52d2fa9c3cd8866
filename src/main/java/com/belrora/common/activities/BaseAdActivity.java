/*
 * Adds ad handling and small navigation helpers for the activities that extend it. addBanner
 * installs an interstitial listener whose dismiss callback goes through runDelayed, which calls
 * the overridable onAdClosed hook after a delay. Both ads are skipped entirely under Espresso or
 * on TV devices.
 */
package com.belrora.common.activities;

import android.content.Intent;
import android.os.Handler;
import android.view.ViewGroup;

import app.ads.DeviceUtils;
import app.base.BaseActivity;
import app.base.IntegerResources;

import com.belrora.common.fragments.StatsFragment;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.concurrent.atomic.AtomicBoolean;

public class BaseAdActivity extends BaseActivity {

    /**
     * Set lazily by isTestMode and null until its first call.
     */
    private AtomicBoolean testFlag;

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one. The delay is the anim_duration_long integer resource.
     */
    protected final void runDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                onAdClosed();
            }
        }, getResources().getInteger(IntegerResources.anim_duration_long));
    }

    /**
     * Empty by default; subclasses override it to act after an interstitial is dismissed.
     */
    protected void onAdClosed() {}

    protected final void sendStatsBroadcast() {
        sendBroadcast(new Intent(StatsFragment.Companion.getQuestionAnsweredAction()));
    }

    /**
     * If the default back handling throws a NullPointerException, this falls back to finish() so
     * the activity still closes.
     */
    protected final void backOrFinish() {
        try {
            super.onBackPressed();
        } catch (NullPointerException e) {
            finish();
        }
    }

    @Override
    protected void addBanner(ViewGroup mainContent) {
        if (!isTestMode() && !DeviceUtils.isTvDevice(this)) {
            // The listener is registered before super.addBanner and super.initInterstitial run.
            // Only the dismiss callback does anything.
            setAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {}

                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {}

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {}

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {}

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    runDelayed();
                }
            });
            super.addBanner(mainContent);
            super.initInterstitial();
        }
    }

    // true when running under Espresso instrumentation tests
    public final boolean isTestMode() {
        // Locks on the activity so that concurrent first calls probe the class only once. The
        // result is then cached for the activity's lifetime.
        synchronized (this) {
            if (testFlag == null) {
                boolean test;
                try {
                    Class.forName("android.support.test.espresso.Espresso");
                    test = true;
                } catch (ClassNotFoundException e) {
                    test = false;
                }

                testFlag = new AtomicBoolean(test);
            }
            return testFlag.get();
        }
    }
}
