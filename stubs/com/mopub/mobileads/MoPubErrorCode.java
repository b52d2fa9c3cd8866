// Stand-in for the MoPub SDK's MoPubErrorCode (not rebuilt): the failure reason handed to
// InterstitialAdListener.onInterstitialFailed. The stand-in ads never fail, so it has no values.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
