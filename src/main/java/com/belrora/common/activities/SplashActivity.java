package com.belrora.common.activities;

import android.content.Intent;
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
        boolean isNightMode = (resources.getConfiguration().uiMode & 48) == 32;
        if ("yes".equals(nightMode) && !isNightMode) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else if ("no".equals(nightMode) && isNightMode) {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        startActivity(new Intent(this, AppConfig.StateHolder.getHomeActivityClass()));
        finish();
    }
}
