// Stand-in for the old Google Analytics v3 field names, Fields (not rebuilt), with the member
// FullscreenActivity calls: customDimension(int) gives the custom-dimension field name,
// "&cd" + index.
package com.google.analytics.tracking.android;

public final class Fields {

    private Fields() {
    }

    public static String customDimension(int index) {
        return "&cd" + index;
    }
}
