// Stand-in for the old Google Analytics v3 tracker, EasyTracker (not rebuilt), with the members
// FullscreenActivity calls: getInstance(Context) returns the one tracker, set(String, String) sets
// a field, activityStart(Activity) marks an activity start and does nothing here. The public
// fields keep what was set so a test can read it; nothing is sent.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class EasyTracker {

    private static final EasyTracker INSTANCE = new EasyTracker();

    public final Map<String, String> fields = new HashMap<>();

    private EasyTracker() {
    }

    public static EasyTracker getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void set(String name, String value) {
        fields.put(name, value);
    }

    public void activityStart(Activity activity) {
    }
}
