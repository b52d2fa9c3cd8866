/*
 * Reads and writes strings, booleans and JSON objects in named private SharedPreferences files.
 * Each public method opens the file by name, then either edits it or hands reads to a private
 * helper that supplies a default. Writes use apply(), which updates the in-memory copy at once and
 * saves to disk in the background. Missing keys read as false, as an empty string, or as null for
 * JSON.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("StaticFieldLeak")
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static final PrefsHelper Storage = new PrefsHelper();

    /*  Private functions */

    private final SharedPreferences getPrefs(Context context, String file) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private final boolean getBooleanPref(Context context, SharedPreferences prefs, String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * A missing key and a stored empty string both return null; any other text that is not a JSON
     * object throws JSONException to the caller.
     */
    private final JSONObject getJsonPref(Context context, SharedPreferences prefs, String key) throws JSONException {
        String json = prefs.getString(key, "");
        if (json != null && !json.equals("")) {
            return new JSONObject(json);
        }
        return null;
    }

    private final String getStringPref(Context context, SharedPreferences prefs, String key) {
        String str = prefs.getString(key, "");
        // Keeps the result non-null, so callers get an empty string for absent keys.
        return str != null ? str : "";
    }

    /*  Internal Preferences */

    public final void putString2(Context context, String file, String key, String value) {
        getPrefs(context, file).edit().putString(key, value).apply();
    }

    public final void putJson(Context context, String file, String key, JSONObject value) {
        SharedPreferences.Editor editor = getPrefs(context, file).edit();
        // Stores the object as its toString() text, which getJson later parses back with new
        // JSONObject.
        String json = value.toString();
        editor.putString(key, json).apply();
    }

    public final void putBoolean2(Context context, String file, String key, boolean data) {
        getPrefs(context, file).edit().putBoolean(key, data).apply();
    }

    public final boolean getBoolean(Context context, String file, String key) {
        return getBooleanPref(context, getPrefs(context, file), key);
    }

    public final JSONObject getJson(Context context, String file, String key) throws JSONException {
        return getJsonPref(context, getPrefs(context, file), key);
    }

    public final String getString(Context context, String file, String key) {
        return getStringPref(context, getPrefs(context, file), key);
    }
}
