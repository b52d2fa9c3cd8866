/*
 * Saves a SparseBooleanArray under a key in the default SharedPreferences as JSON array text and
 * rebuilds the array on read. serializeBooleanArray writes one object per entry with fields "k"
 * and "v", in the array's own key order, and parseBooleanArray reads those same field names back.
 * A missing key yields an empty array.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseBooleanArray;

import androidx.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SparseBoolPrefs {

    public static final SparseBoolPrefs INSTANCE = new SparseBoolPrefs();

    private SparseBoolPrefs() {
    }

    /*  Private functions */

    private final SparseBooleanArray parseBooleanArray(String raw) {
        // Returned even when parsing fails, so callers never receive null.
        SparseBooleanArray array = new SparseBooleanArray();
        if (raw != null) {
            try {
                // Entries are added one at a time, so an exception partway keeps the ones read
                // before it. For example, if the third object lacks "v", the first two entries
                // survive.
                JSONArray entries = new JSONArray(raw);
                int len = entries.length();

                for (int i = 0; i < len; i += 1) {
                    JSONObject jsonValue = entries.getJSONObject(i);
                    int sparseBooleanArrayKey = jsonValue.getInt("k");
                    boolean sparseBooleanArrayValue = jsonValue.getBoolean("v");
                    // A repeated key overwrites the value stored earlier.
                    array.put(sparseBooleanArrayKey, sparseBooleanArrayValue);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * Example: entries 3→true and 7→false give [{"k": 3,"v": true},{"k": 7,"v": false}]; an empty
     * array gives "[]".
     */
    private final String serializeBooleanArray(SparseBooleanArray booleanArray) {
        StringBuilder output = new StringBuilder();
        output.append("[");
        int len = booleanArray.size();
        for (int i = 0; i < len; i += 1) {
            // Separate entries without leaving a trailing comma
            if (i > 0) {
                output.append(",");
            }
            output.append("{");
            output.append("\"k\": ");
            output.append(booleanArray.keyAt(i));
            output.append(",");
            output.append("\"v\": ");
            // Appends the boolean as the literal true or false, which getBoolean accepts on the
            // way back.
            output.append(booleanArray.valueAt(i));
            output.append("}");
        }
        output.append("]");
        return output.toString();
    }

    /*  Public functions */

    public final SparseBooleanArray getBooleanArray(Context context, String key) {
        return parseBooleanArray(PreferenceManager.getDefaultSharedPreferences(context).getString(key, null));
    }

    public final void putBooleanArray(Context context, String key, SparseBooleanArray array) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Replaces any earlier value under the key with the whole array.
        editor.putString(key, serializeBooleanArray(array));
        editor.apply();
    }
}
