package in.ubee.api.models;

import in.ubee.api.ads.AdType;
import in.ubee.api.private_.JsonField;
import in.ubee.models.exceptions.InvalidMappingException;

import org.json.JSONObject;

/**
 * Notification ad
 */
public class NotificationAdvertisement extends JsonModel {

    /**
     * Image and text come from JSON when the JSONObject constructor is used. adType never does.
     */
    @JsonField(name = "iurl")
    private String imageUrl;

    @JsonField(name = "ad_text")
    private String adText;

    private AdType adType;

    /**
     * Default constructor with "no-args"
     */
    public NotificationAdvertisement() {}

    /**
     * Builds a NotificationAdvertisement from a JSONObject
     *
     * @param obj Json object
     * @throws InvalidMappingException if it cannot parse the json object
     */
    public NotificationAdvertisement(JSONObject obj) throws InvalidMappingException {
        // Mapping happens inside the superclass constructor, and a failure surfaces as
        // InvalidMappingException.
        super(obj);
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public void setAdType(final AdType adType) {
        this.adType = adType;
    }

    public String getAdText() {
        return adText;
    }
}
