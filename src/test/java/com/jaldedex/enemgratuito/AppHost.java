/*
 * Robolectric records started activities without running them, and the main looper runs only when
 * a test idles it. So follow() builds the next recorded intent, and waitFor() moves the clock
 * forward by hand. texts() and screenshot() read back what the views show.
 */
package com.jaldedex.enemgratuito;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app in Robolectric the way the device would: starts activities, runs the clock. */
public final class AppHost {

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // The intent must name its component, as one built from a class does; an implicit intent
        // has none and fails here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the manifest's launcher activity, as the home screen would. */
    public static <T extends Activity> T launchApp() throws ClassNotFoundException {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("the manifest has a launcher activity", intent);
        return launch(intent);
    }

    /** Runs the clock and the app's worker threads until an activity is started, then starts it. */
    public static <T extends Activity> T follow() throws ClassNotFoundException {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, "an activity to be started");
        // getNextStartedActivity consumes the intent, so each call follows the next activity in
        // start order.
        return launch(shadowOf(app()).getNextStartedActivity());
    }

    /** Runs the main looper in steps of 100 ms of app time, letting worker threads finish. */
    public static void waitFor(BooleanSupplier condition, String what) {
        // At most 300 steps of 100 ms, i.e. 30 s of app time, before failing.
        for (int step = 0; step < 300; step++) {
            // Idling first runs whatever is already due, so a condition that is already met
            // returns without moving the clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // A short real sleep gives worker threads time to post their results to the
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The texts of the visible text views under view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is invisible or gone hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Depth-first, parent before children: a title "A" above a button "B" gives A and B on two
        // lines, and empty texts add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Draws the activity's window into target/screenshots/name.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The window must be laid out, since a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
