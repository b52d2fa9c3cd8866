/*
 * A single flag read once in the constructor and written by setup(); a new AppSetup is needed to
 * see a change.
 */
package com.jaldedex.setup;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Keeps whether the app's setup has been finished in the default SharedPreferences.
 */
public class AppSetup {

    private static final String KEY_FINISHED = "setup_finished";

    private final SharedPreferences preferences;
    private final boolean finishedBefore;

    public AppSetup(Activity activity) {
        preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // A missing key reads as false, so a fresh install counts as not set up.
        finishedBefore = preferences.getBoolean(KEY_FINISHED, false);
    }

    public void setup() {
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so an AppSetup made afterwards reads true.
        preferences.edit().putBoolean(KEY_FINISHED, true).apply();
    }

    /**
     * Whether setup had already been finished when this object was made, so a first start still
     * reports false after setup() has run.
     */
    public boolean isFinished() {
        return finishedBefore;
    }
}
