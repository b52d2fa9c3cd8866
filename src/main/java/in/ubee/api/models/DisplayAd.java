package in.ubee.api.models;

import in.ubee.api.ads.AdType;
import in.ubee.api.private_.JsonField;
import in.ubee.models.exceptions.InvalidMappingException;

import org.json.JSONObject;

/**
 * Display ad
 */
public class DisplayAd extends JsonModel {
    
    /**
     * Filled from the "iurl" key by the JSON constructor. It stays null when the no-args
     * constructor is used.
     */
    @JsonField(name = "iurl")
    private String imageUrl;

    /**
     * Not mapped from JSON; set only through setAdType.
     */
    private AdType adType;

    /**
     * Default constructor
     */
    public DisplayAd() {}

    /**
     * Builds a DisplayAd from a JSONObject
     *
     * @param obj Json object
     * @throws InvalidMappingException if it cannot parse the json object
     */
    public DisplayAd(JSONObject obj) throws InvalidMappingException {
        super(obj);
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setAdType(final AdType adType) {
        this.adType = adType;
    }
}
