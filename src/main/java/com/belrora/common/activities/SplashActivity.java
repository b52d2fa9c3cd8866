/*
 * Applies the saved night-mode choice, opens the configured home activity and closes itself, so it
 * leaves no back-stack entry.
 */
package com.belrora.common.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import app.base.BaseActivity;
import app.billing.AppConfig;
import app.billing.PrefsHelper;

public final class SplashActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String nightMode = PrefsHelper.Storage.getString(this, "general", "night_mode_str");
        Resources resources = getResources();
        boolean isNightMode = (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // Overrides the mode only when the stored "yes" or "no" disagrees with the current
        // configuration. Any other or missing value keeps the default.
        if ("yes".equals(nightMode) && !isNightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if ("no".equals(nightMode) && isNightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        startActivity(new Intent(this, AppConfig.StateHolder.getHomeActivityClass()));
        finish();
    }
}
