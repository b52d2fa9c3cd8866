// Stand-in for the MoPub interstitial ad (not rebuilt): load() makes it ready and reports
// onInterstitialLoaded; show() reports onInterstitialShown then onInterstitialDismissed, like an ad
// that was watched and closed. Callbacks arrive through the main Looper, as on a device.
// Test only: shownUnitsForTest() lists the unit ids of the ads shown, oldest first.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private static final List<String> shownUnits = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;
    private boolean loading;
    private boolean destroyed;

    /**
     * The activity is ignored here, while the SDK keeps it to show the ad in.
     */
    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Test only: the unit ids of the ads shown so far; a test clears it before it starts.
    public static List<String> shownUnitsForTest() {
        return shownUnits;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void load() {
        if (destroyed || ready || loading) {
            return;
        }
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                ready = true;
                if (listener != null) {
                    listener.onInterstitialLoaded(MoPubInterstitial.this);
                }
            }
        });
    }

    // A shown ad is used up: it has to be loaded again before the next show.
    public boolean show() {
        if (destroyed || !ready) {
            return false;
        }
        ready = false;
        shownUnits.add(adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialShown(MoPubInterstitial.this);
                }
                if (listener != null) {
                    listener.onInterstitialDismissed(MoPubInterstitial.this);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
