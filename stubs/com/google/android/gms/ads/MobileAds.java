// Stand-in for Google Mobile Ads' MobileAds (not rebuilt): initialize records the AdMob app id
// the SDK was started with; getRewardedVideoAdInstance hands out a stand-in rewarded video.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    private static volatile String applicationId;

    private MobileAds() {
    }

    public static void initialize(String appId) {
        applicationId = appId;
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Each call gives a new ad here, while the SDK returns one shared instance.
        return new RewardedVideoAd();
    }
}
