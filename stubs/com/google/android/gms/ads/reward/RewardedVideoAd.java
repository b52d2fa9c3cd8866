// Stand-in for Google Mobile Ads' RewardedVideoAd (not rebuilt): loadAd reports loaded; show
// reports opened, started, completed, rewarded and closed, like a video watched to the end.
// Callbacks arrive through the main Looper. Only a test sets nextOutcome, to get a video closed
// before the reward or a failed load; it applies to the next loadAd and then returns to WATCHED.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    public enum Outcome { WATCHED, CLOSED_EARLY, FAILED_TO_LOAD }

    public static volatile Outcome nextOutcome = Outcome.WATCHED;

    // AdRequest.ERROR_CODE_NO_FILL of the real SDK
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private Outcome outcome = Outcome.WATCHED;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The unit id and request are ignored here; in the SDK they pick the ad to fetch, while here
     * nextOutcome alone decides.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        outcome = nextOutcome;
        nextOutcome = Outcome.WATCHED;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (outcome == Outcome.FAILED_TO_LOAD) {
                    listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
                } else {
                    loaded = true;
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                if (outcome == Outcome.WATCHED) {
                    listener.onRewardedVideoCompleted();
                    listener.onRewarded(new RewardItem() {
                    });
                }
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    /**
     * Does nothing here; in the SDK, pause and resume pass the activity's lifecycle on to the
     * loaded ad.
     */
    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        listener = null;
        loaded = false;
        handler.removeCallbacksAndMessages(null);
    }
}
