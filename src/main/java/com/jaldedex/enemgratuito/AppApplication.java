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
    AppConfig.INSTANCE.setAdmobAppId(getResources().getString(R.string.admob_app_id));
    AppConfig.INSTANCE.setAdmobRewardedId(getResources().getString(R.string.admob_rewarded_id));
    AppConfig.INSTANCE.setClassesSponsorLink(getResources().getString(R.string.class_credits_link));
    AppConfig.INSTANCE.setLaunchMode(R.drawable.logo_class_sponsor);
    // The cast goes through raw Class because Java won't convert Class<PerolaActivity> to
    // Class<BaseActivity> directly.
    AppConfig.INSTANCE.setHomeActivityClass((Class<BaseActivity>) (Class) PerolaActivity.class);
    AppConfig.INSTANCE.setBadgesConfig(AreasConfig.INSTANCE);
    AppConfig.INSTANCE.setClassesConfig(ClassesConfig.INSTANCE);
    AppConfig.INSTANCE.setSummariesConfig(SummariesConfig.INSTANCE);
    AppConfig.INSTANCE.setTopicsConfig(ProductsConfig.INSTANCE);
    AppConfig.INSTANCE.setHomeConfig(HomeMenuConfig.INSTANCE);
    super.onCreate();
  }

}
