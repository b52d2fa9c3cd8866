/*
 * A MoPub banner view that asks for its ad as soon as it is constructed, so it only needs adding
 * to a layout; destroy(Activity) ignores its argument and calls the view's own destroy().
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubView;

/**
 * The banner view BaseActivity adds at the bottom of a screen. init starts the ad SDK once, at
 * application start.
 */
public final class AdsInitializer extends MoPubView {

    public static void init(Context context) {
        MoPub.initializeSdk(context);
    }

    public AdsInitializer(Activity activity) {
        super(activity);
        loadAd();
    }

    public void destroy(Activity activity) {
        destroy();
    }
}
