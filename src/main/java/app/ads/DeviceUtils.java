/*
 * Static device checks used by the ad code: whether memory is low, a TV check that is a constant,
 * and whether the screen is large enough for a taller banner.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtils {

    public static boolean isMemoryOk(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        if (activityManager != null) {
            activityManager.getMemoryInfo(memInfo);
        }
        // If the ActivityManager is null, memInfo keeps its default lowMemory of false, so memory
        // is reported as fine.
        return !memInfo.lowMemory;
    }

    // no detection is done; always false
    public static boolean isTvDevice(Context context) {
        return false;
    }


    public static boolean isLargeScreen(Context context) {
        // Masking keeps only the size bits, so LARGE and XLARGE pass while SMALL, NORMAL and
        // UNDEFINED fail.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
