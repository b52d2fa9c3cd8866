/*
 * At process start, loads score areas, initializes ads, loads badges and registers the screen-off
 * receiver, in that order.
 */
package app.base;

import app.ads.AdsInitializer;
import app.badge.BadgeManager;
import app.billing.ScoreTracker;

public class App extends androidx.multidex.MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ScoreTracker.INSTANCE.loadAreas(this);
        AdsInitializer.init(this);
        BadgeManager.instance.load(this);
        ScreenOffReceiver.COMPANION.registerReceiver(this);
    }
}
