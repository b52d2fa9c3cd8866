/*
 * Keeps two MoPub interstitial slots, "first" and "second", and alternates between them. Each
 * tryShow call re-reads both unit IDs from string resources and binds and loads any slot whose ID
 * changed. It then loads any slot that is not ready and counts the call. Once the count reaches
 * the threshold, it shows whichever slot is ready, trying the current key first. All ad calls go
 * through runOnUiThread. destroyAds releases both slots.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class InterstitialManager  {

    private static String TAG = "MyInterstitial";
    private Activity activity;
    /**
     * Number of counted tryShow calls needed before a show is tried; BaseActivity passes 2.
     */
    private int threshold;

    private static String KEY_FIRST = "first";
    private static String KEY_SECOND = "second";

    /**
     * Last unit ID read for this slot. It starts null, so the first tryShow always binds and loads
     * both slots, because getString never returns null.
     */
    private String firstUnitId;
    private MoPubInterstitial firstAd;

    private String secondUnitId;
    private MoPubInterstitial secondAd;

    /**
     * Counts only calls that pass the device checks, and is reset only when a show is posted.
     */
    private int callsSinceShow = 0;
    /**
     * The slot tried first on the next show. It is flipped after every show.
     */
    private String currentKey = KEY_FIRST;

    public InterstitialManager(Activity activity, int threshold) {
        // a logging listener is created here but not kept
        new MoPubInterstitial.InterstitialAdListener() {

            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                Log.v(TAG, "onInterstitialLoaded");
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                Log.v(TAG, "onInterstitialShown");
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                Log.v(TAG, "onInterstitialClicked");
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                Log.v(TAG, "onInterstitialDismissed");
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                Log.v(TAG, "onInterstitialFailed code: " + errorCode.toString());
            }
        };
        this.activity = activity;
        this.threshold = threshold;
    }

    /**
     * Returns the ad for the key other than the one given, so getOtherAd(currentKey) is the
     * alternate ad.
     */
    private MoPubInterstitial getOtherAd(String key) {
        return key.equals(KEY_SECOND) ? firstAd : secondAd;
    }

    /**
     * Creates an ad with unitId only when the slot is empty. An existing object is kept and only
     * its listener is replaced.
     */
    private void loadAd(String key, String unitId, MoPubInterstitial.InterstitialAdListener adListener) {
        MoPubInterstitial ad = findAdByKey(key);
        if (ad == null) {
            ad = new MoPubInterstitial(activity, unitId);
        }
        ad.setInterstitialAdListener(adListener);
        if (key.equals(KEY_FIRST)) {
            firstAd = ad;
        } else {
            secondAd = ad;
        }
    }

    private MoPubInterstitial findAdByKey(String key) {
        return key.equals(KEY_FIRST) ? firstAd : secondAd;
    }

    private void loadIfNotReady(MoPubInterstitial ad) {
        if (ad != null && !ad.isReady()) {
            ad.load();
        }
    }

    /**
     * getIdentifier returns 0 when the resource name is not found, and getString(0) then throws
     * Resources.NotFoundException out of tryShow.
     */
    private String getResourceString(String type) {
        String resourceName = "mopub_fullscreen_" + type;
        String pkgName = activity.getPackageName();
        int resourceId = activity.getResources().getIdentifier(resourceName, "string", pkgName);
        return activity.getString(resourceId);
    }

    /**
     * Destroys and clears both slots. The remembered unit IDs and currentKey are kept.
     */
    public void destroyAds() {
        if (firstAd != null) {
            firstAd.destroy();
            firstAd = null;
        }
        if (secondAd != null) {
            secondAd.destroy();
            secondAd = null;
        }
    }

    public void showIfReady(final MoPubInterstitial ad) {
        if (ad != null && ad.isReady()) {
            ad.show();
        }
    }

    // returns true - if it is shown
    public boolean tryShow(MoPubInterstitial.InterstitialAdListener adListener) {

        // Returning here, before the increment, means calls made while memory is low do not move
        // toward the threshold.
        if (!DeviceUtils.isMemoryOk(activity) || DeviceUtils.isTvDevice(activity)) {
            return false;
        }

        callsSinceShow++;

        // if first config is updated.
        String latestUnitId = getResourceString(KEY_FIRST);
        if (!latestUnitId.equals(firstUnitId)) {
            firstUnitId = latestUnitId;
            final String unitId = latestUnitId;
            // runOnUiThread runs the Runnable at once when tryShow is already on the UI thread,
            // and otherwise posts it. So whether the lookups below see this new ad depends on the
            // calling thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadAd(KEY_FIRST, unitId, adListener);
                    loadIfNotReady(findAdByKey(KEY_FIRST));
                }
            });
        }
        // if second config is updated.
        latestUnitId = getResourceString(KEY_SECOND);
        if (!latestUnitId.equals(secondUnitId)) {
            secondUnitId = latestUnitId;
            final String unitId = latestUnitId;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadAd(KEY_SECOND, unitId, adListener);
                    loadIfNotReady(findAdByKey(KEY_SECOND));
                }
            });
        }

        // load current and next ad if not ready
        final MoPubInterstitial currentAd = findAdByKey(currentKey);
        if (currentAd != null && !currentAd.isReady()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadIfNotReady(currentAd);
                }
            });
        }
        final MoPubInterstitial otherAd = getOtherAd(currentKey);
        if (otherAd != null && !otherAd.isReady()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadIfNotReady(otherAd);
                }
            });
        }

        // With threshold 2, the first call makes the count 1 and shows nothing. The second call
        // makes it 2 and shows a ready ad. If neither ad is ready, the count stays and the third
        // call (count 3) tries again.
        if (callsSinceShow >= threshold) {
            // try if it will be ready
            if (currentAd != null && currentAd.isReady()) {
                callsSinceShow = 0;
                // After the current slot is shown, the next show starts with the other slot.
                currentKey = currentKey.equals(KEY_FIRST) ? KEY_SECOND : KEY_FIRST;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showIfReady(currentAd);
                    }
                });
                // Returns true once the show is queued. showIfReady checks readiness again when
                // the Runnable runs.
                return true;
            }
            // try if it will be ready
            if (otherAd != null && otherAd.isReady()) {
                callsSinceShow = 0;
                // Flips the key the same way as above, so the next attempt starts from the slot
                // just shown.
                currentKey = currentKey.equals(KEY_FIRST) ? KEY_SECOND : KEY_FIRST;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showIfReady(otherAd);
                    }
                });
                return true;
            }
        }
        return false;
    }


}
