/*
 * Sets the app's ad ids, sponsor link and logo, home activity and config singletons in
 * AppConfig.StateHolder, then runs the base App.onCreate last.
 */
package com.jaldedex.enemgratuito;

import app.base.App;
import app.base.BaseActivity;
import app.billing.AppConfig;

import com.jaldedex.enemgratuito.activities.PerolaActivity;
import com.jaldedex.enemgratuito.c.AreasConfig;
import com.jaldedex.enemgratuito.c.ClassesConfig;
import com.jaldedex.enemgratuito.c.HomeMenuConfig;
import com.jaldedex.enemgratuito.c.ProductsConfig;
import com.jaldedex.enemgratuito.c.SummariesConfig;

public final class AppApplication extends App {

  @Override
  public void onCreate() {
    AppConfig.StateHolder.setAdmobAppId(getResources().getString(R.string.admob_app_id));
    AppConfig.StateHolder.setAdmobRewardedId(getResources().getString(R.string.admob_rewarded_id));
    AppConfig.StateHolder.setClassesSponsorLink(getResources().getString(R.string.class_credits_link));
    AppConfig.StateHolder.setClassesSponsorLogo(R.drawable.logo_class_sponsor);
    // Class<PerolaActivity> cannot be cast directly to Class<BaseActivity>. Going through the raw
    // Class makes it an unchecked cast that compiles.
    AppConfig.StateHolder.setHomeActivityClass((Class<BaseActivity>) (Class) PerolaActivity.class);
    AppConfig.StateHolder.setBadgesConfig(ProductsConfig.instance);
    AppConfig.StateHolder.setClassesConfig(ClassesConfig.instance);
    AppConfig.StateHolder.setSummariesConfig(SummariesConfig.instance);
    AppConfig.StateHolder.setTopicsConfig(AreasConfig.instance);
    AppConfig.StateHolder.setHomeConfig(HomeMenuConfig.instance);
    // Called after every setter, so the values are already in StateHolder when the base onCreate
    // runs.
    super.onCreate();
  }

}
