// Stand-in for the old Google Analytics v3 tracker, EasyTracker (not rebuilt), under the
// obfuscated names FullscreenActivity calls: a(Context) returns the one tracker, a(String, String)
// sets a field, a(Activity) marks an activity start or stop. The public fields keep what was set
// so a test can read it; nothing is sent.
package com.google.a.a.a;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class p {

    private static final p INSTANCE = new p();

    public final Map<String, String> fields = new HashMap<>();
    public int activityCalls;

    private p() {
    }

    public static p a(Context context) {
        return INSTANCE;
    }

    public synchronized void a(String name, String value) {
        fields.put(name, value);
    }

    public synchronized void a(Activity activity) {
        activityCalls++;
    }
}
