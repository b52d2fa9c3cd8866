/*
 * Shows a rate-me dialog at most once, gated by three counters in the default SharedPreferences.
 * Yes stores a rated flag, opens the app's store page and dismisses. No only dismisses.
 */
package app.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.util.List;

import app.adsmodule.ButtonIds;
import app.adsmodule.LayoutIds;

public class RateDialog extends Dialog
        implements android.view.View.OnClickListener {

    private Context context;
    private static String TRIES_KEY = "rate_me_tries_count";
    private static String SHOWN_KEY = "rate_me_shown_count";
    private static String RATED_KEY = "rate_me_already_rated";

    public RateDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == ButtonIds.btn_yes) {

            final Context appContext = context.getApplicationContext();
            SharedPreferences defaultPreferences =
                    PreferenceManager.getDefaultSharedPreferences(appContext);
            SharedPreferences.Editor editor = defaultPreferences.edit();
            editor.putBoolean(RATED_KEY, true);
            // The rated flag is written before launching the store, so show() returns early from
            // now on whatever the launch does.
            editor.apply();

            final String appPackageName = context.getPackageName();
            try {
                // The market scheme is handled by the Play Store app. When no activity handles it,
                // the web details page is opened instead.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            dismiss();
        } else if (view.getId() == ButtonIds.btn_no) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.popup_rate_me);
        Button button_no = findViewById(ButtonIds.btn_no);
        Button button_yes = findViewById(ButtonIds.btn_yes);
        button_no.setOnClickListener(this);
        button_yes.setOnClickListener(this);
    }

    /**
     * Empty overrides of Window.Callback methods.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {

    }

    @Override
    public void show() {
        // Every call that is not blocked by the rated or shown checks updates the tries counter.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        boolean rated = preferences.getBoolean(RATED_KEY, false);
        if (rated) {
            return;
        }
        int shownCount = preferences.getInt(SHOWN_KEY, 0);
        if (shownCount >= 1) {
            return;
        }
        int triesCount = preferences.getInt(TRIES_KEY, 0);
        SharedPreferences.Editor editor = preferences.edit();
        // Calls 1 to 10 raise tries from 0 to 10, and call 11 shows the dialog and resets tries to
        // 0. If super.show() throws BadTokenException (for example, the Activity window is gone),
        // tries is reset anyway but shown stays 0, so another eleven calls are needed.
        if (triesCount >= 10) {
            editor.putInt(TRIES_KEY, 0);
            try {
                super.show();
                shownCount++;
                editor.putInt(SHOWN_KEY, shownCount);
            }
            catch (WindowManager.BadTokenException e) {
            }
        }  else {
            editor.putInt(TRIES_KEY, triesCount + 1);
        }
        editor.apply();
    }
}
