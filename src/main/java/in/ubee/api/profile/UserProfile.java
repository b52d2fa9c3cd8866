/*
 * Holds a user's age and gender, which can be read back from the app's private SharedPreferences
 * and written out as JSON. Gender is never null after construction because null becomes UNDEFINED.
 * fromPreferences falls back to age 0 and UNDEFINED when there is no context or no stored value,
 * and toJson leaves out both of those defaults, so an unknown profile maps to an empty object.
 * equals and hashCode both use age and gender.
 */
package in.ubee.api.profile;

import android.content.Context;
import android.content.SharedPreferences;

import in.ubee.models.exceptions.InvalidMappingException;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile of the user: age and gender.
 */
public class UserProfile {

    private int age;
    private Gender gender;

    /**
     * All args constructor.
     *
     * @param age    user Age.
     * @param gender user Gender, UNDEFINED when null.
     */
    public UserProfile(int age, Gender gender) {
        this.age = age;
        // Null is replaced by UNDEFINED, so later code can compare gender without a null check.
        this.gender = (gender != null ? gender : Gender.UNDEFINED);
    }

    /**
     * Reads a UserProfile from persisted {@link SharedPreferences}.
     *
     * @param context Context used when persisting the UserProfile
     * @return The UserProfile previously stored, or an undefined profile otherwise.
     */
    public static UserProfile fromPreferences(Context context) {
        UserProfile newUserProfile;
        // Without a context no preferences can be read, so an undefined profile with age 0 and
        // UNDEFINED is returned.
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences("in.ubee.api.userprofile.sharedpreferences",
                    Context.MODE_PRIVATE);
            // Missing keys fall back to UNDEFINED's value and age 0; the stored string is turned
            // back into a Gender by Gender.fromValue.
            Gender gender = Gender.fromValue(preferences.getString("gender", Gender.UNDEFINED.value));
            int age = preferences.getInt("age", 0);
            newUserProfile = new UserProfile(age, gender);
        } else {
            newUserProfile = new UserProfile(0, Gender.UNDEFINED);
        }
        return newUserProfile;
    }

    public JSONObject toJson() throws InvalidMappingException {
        try {
            JSONObject json = new JSONObject();
            // An age of 0 or below counts as unknown and is omitted; age 25 with UNDEFINED gives
            // {"age":25}.
            if (age > 0) {
                json.put("age", age);
            }
            if (gender != null && gender != Gender.UNDEFINED) {
                json.put("gender", gender);
            }
            return json;
        } catch (JSONException e) {
            // A JSONException from put is wrapped, so callers handle only InvalidMappingException.
            throw new InvalidMappingException("UserProfile mapping has failed", e);
        }
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = true;
        if (this == object) {
            isEqual = true;
        } else if (object == null) {
            isEqual = false;
        } else if (getClass() != object.getClass()) {
            // Comparing getClass instead of using instanceof means a subclass instance never
            // equals a plain UserProfile.
            isEqual = false;
        } else {
            UserProfile other = (UserProfile) object;
            if (age != other.age) {
                isEqual = false;
            } else if (gender != other.gender) {
                isEqual = false;
            }
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + age;
        result = prime * result + ((gender == null) ? 0 : gender.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Locale.US keeps the number formatting the same whatever the device locale is.
        return String.format(Locale.US, "[Age:%d] [Gender:%s]", age, gender);
    }
}
