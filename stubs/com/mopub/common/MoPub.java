// Stand-in for the MoPub SDK entry point (not rebuilt): initializeSdk only records that the SDK
// was started; isSdkInitialized lets a test see it.
package com.mopub.common;

import android.content.Context;

public final class MoPub {

    private static volatile boolean initialized;

    private MoPub() {
    }

    public static void initializeSdk(Context context) {
        initialized = true;
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }
}
