/*
 * Two locales the SDK can send, each serialised to JSON as a single "locale" field that holds its
 * language tag. resolve can override the given locale from the device default.
 */
package in.ubee.api.locale;

import in.ubee.models.exceptions.InvalidMappingException;

import org.json.JSONException;
import org.json.JSONObject;

public enum Locale {
	
	PORTUGUESE_BR("pt-BR"),
	ENGLISH("en");

	/**
	 * Any English device language gives ENGLISH and exactly pt_BR gives PORTUGUESE_BR; any other
	 * device locale returns the argument unchanged.
	 */
	public static Locale resolve(Locale locale) {
		final java.util.Locale sysLocale = java.util.Locale.getDefault();
		
		if (sysLocale.getLanguage().equals(java.util.Locale.ENGLISH.getLanguage())) {
			locale = ENGLISH;
		}
		else if (sysLocale.toString().equals("pt_BR")) {
			locale = PORTUGUESE_BR;
		}
		
		return locale;
	}

	private String tag;
	private Locale(final String tag) {
		this.tag = tag;
	}
    
    public JSONObject toJson() throws InvalidMappingException {
        final JSONObject object = new JSONObject();
        try {
            object.put("locale", this.tag);
            return object;
        }
        catch (JSONException e) {
            // JSONException is wrapped so that callers handle only the model exception type.
            throw new InvalidMappingException("Failed at mapping Locale to json", e);
        }
    }
}
