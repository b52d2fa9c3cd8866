// Stand-in for Google Mobile Ads' RewardItem (not rebuilt): the reward handed to onRewarded;
// ClassActivity reads nothing from it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
