/*
 * Holds app-wide settings in static fields: ad ids, several config interfaces, a sponsor link and
 * logo, and the home activity class. The single StateHolder instance reads and writes them through
 * paired setters and getters. Because the fields are static, every caller shares one copy
 * whichever reference it goes through. A setter must run before its getter, because each object
 * getter throws while its field is null, like a Kotlin lateinit property, whereas the int logo
 * getter just returns 0. initAds works only after setAdmobAppId has run.
 */
package app.billing;

import app.base.BaseActivity;

import com.belrora.common.interfaces.ClassesConfigInterface;
import com.belrora.common.interfaces.ConfigMapsInterface;
import com.belrora.common.interfaces.FragmentsInterface;
import com.belrora.common.interfaces.SummariesConfigInterface;
import com.belrora.common.interfaces.ThemesConfigInterface;
import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {

    /**
     * Private, so StateHolder stays the only instance.
     */
    private AppConfig() {
    }

    /**
     * Sole instance; it carries no state of its own, since every method acts on the static fields
     * below.
     */
    public static final AppConfig StateHolder = new AppConfig();

    /**
     * These fields are public, so code can assign them directly and skip the setters. A null
     * written that way, or passed to a setter, makes the matching getter throw again.
     */
    public static String admobAppId;
    public static String admobRewardedId;
    public static ConfigMapsInterface badgesConfig;
    public static ClassesConfigInterface classesConfig;
    public static String classesSponsorLink;
    public static FragmentsInterface homeConfig;
    public static Class<BaseActivity> homeActivityClass;
    /**
     * Unlike the other fields this one is private, so its setter and getter are the only way to
     * reach it.
     */
    private static int classesSponsorLogo;
    public static SummariesConfigInterface summariesConfig;
    public static ThemesConfigInterface topicsConfig;

    /**
     * Accepts any value, null included, with no check.
     */
    public final void setAdmobAppId(String value) {
        admobAppId = value;
    }

    public final String getAdmobAppId() {
        // Reads the field once into a local, so the null check and the return see the same value
        // even if another thread assigns the field in between.
        String appId = admobAppId;
        if (appId == null) {
            // Reading a property that was never set fails
            Intrinsics.throwUninitializedPropertyAccessException("admobAppID");
        }
        // Reached only when appId is non-null, because the Intrinsics call above always throws.
        return appId;
    }

    /**
     * Starts the mobile-ads SDK with the AdMob app id; like the getter, it throws when the id was
     * never set.
     */
    public final void initAds() {
        MobileAds.initialize(getAdmobAppId());
    }

    public final void setAdmobRewardedId(String value) {
        admobRewardedId = value;
    }

    /**
     * Follows the same read-once-then-check pattern as getAdmobAppId; the exception names the
     * property "admobRewardedID".
     */
    public final String getAdmobRewardedId() {
        String rewardedId = admobRewardedId;
        if (rewardedId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("admobRewardedID");
        }
        return rewardedId;
    }

    public final void setBadgesConfig(ConfigMapsInterface value) {
        badgesConfig = value;
    }

    /**
     * Throws when setBadgesConfig never ran or was given null; otherwise returns whatever object
     * was stored.
     */
    public final ConfigMapsInterface getBadgesConfig() {
        ConfigMapsInterface configMapsInterface = badgesConfig;
        if (configMapsInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("badgesConfig");
        }
        return configMapsInterface;
    }

    /**
     * The parameter shadows the static field, so the class name qualifies the assignment; without
     * it the parameter would only be assigned to itself.
     */
    public final void setClassesSponsorLink(String classesSponsorLink) {
        AppConfig.classesSponsorLink = classesSponsorLink;
    }

    public final String getClassesSponsorLink() {
        String link = classesSponsorLink;
        if (link == null) {
            Intrinsics.throwUninitializedPropertyAccessException("classesSponsorLink");
        }
        return link;
    }

    public final void setClassesConfig(ClassesConfigInterface value) {
        classesConfig = value;
    }

    public final ClassesConfigInterface getClassesConfig() {
        ClassesConfigInterface classesConfigInterface = classesConfig;
        if (classesConfigInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("classesConfig");
        }
        return classesConfigInterface;
    }

    public final void setHomeConfig(FragmentsInterface value) {
        homeConfig = value;
    }

    public final FragmentsInterface getHomeConfig() {
        FragmentsInterface fragmentsInterface = homeConfig;
        if (fragmentsInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeConfig");
        }
        return fragmentsInterface;
    }

    /**
     * Stores the class object itself, not an instance; getHomeActivityClass hands back the same
     * reference.
     */
    public final void setHomeActivityClass(Class<BaseActivity> activityClass) {
        homeActivityClass = activityClass;
    }

    public final Class<BaseActivity> getHomeActivityClass() {
        Class<BaseActivity> activityClass = homeActivityClass;
        if (activityClass == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeActivityClass");
        }
        return activityClass;
    }

    public final void setClassesSponsorLogo(int logoRes) {
        classesSponsorLogo = logoRes;
    }

    /**
     * No unset check here: an int field starts at 0, so this returns 0 until setClassesSponsorLogo
     * runs.
     */
    public final int getClassesSponsorLogo() {
        return classesSponsorLogo;
    }

    public final void setSummariesConfig(SummariesConfigInterface value) {
        summariesConfig = value;
    }

    public final SummariesConfigInterface getSummariesConfig() {
        SummariesConfigInterface summariesConfigInterface = summariesConfig;
        if (summariesConfigInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("summariesConfig");
        }
        return summariesConfigInterface;
    }

    public final void setTopicsConfig(ThemesConfigInterface value) {
        topicsConfig = value;
    }

    /**
     * Stores and returns a ThemesConfigInterface under the topicsConfig name; it throws like the
     * other getters while unset.
     */
    public final ThemesConfigInterface getTopicsConfig() {
        ThemesConfigInterface themesConfigInterface = topicsConfig;
        if (themesConfigInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topicsConfig");
        }
        return themesConfigInterface;
    }
}
