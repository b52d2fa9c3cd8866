/*
 * Holds one native ad read from a JSON object: image and icon urls, ad, button and highlight
 * texts, regular and promotional prices and a discount percentage, each bound to its JSON key by
 * JsonField. The JSON constructor fills these fields through JsonModel parsing, after which the
 * getters expose them. adType has no JSON key and is set only through setAdType.
 */
package in.ubee.api.models;

import in.ubee.api.ads.AdType;
import in.ubee.api.private_.JsonField;
import in.ubee.models.exceptions.InvalidMappingException;

import org.json.JSONObject;

/**
 * Native ad
 */
public class NativeAd extends JsonModel {

    @JsonField(name = "iurl")
    private String imageUrl;

    @JsonField(name = "ad_text")
    private String adText;

    @JsonField(name = "icon_url")
    private String iconUrl;

    @JsonField(name = "button_text")
    private String buttonText;

    /**
     * Prices are boxed Floats, so an ad can carry no price at all, which is distinct from a price
     * of 0.
     */
    @JsonField(name = "non_promotional_price")
    private Float nonPromotionalPrice;

    @JsonField(name = "promotional_price")
    private Float promotionalPrice;

    @JsonField(name = "discount_percentage")
    private Float discountPercentage;

    @JsonField(name = "highlight_text")
    private String highlightText;

    private AdType adType;

    /**
     * Default constructor with "no-args"
     */
    public NativeAd() {}

    /**
     * Builds a NativeAd from a JSONObject
     *
     * @param obj Json object
     * @throws InvalidMappingException if it cannot parse the json object
     */
    public NativeAd(JSONObject obj) throws InvalidMappingException {
        // The implicit no-args JsonModel constructor runs first, and then parse fills the
        // annotated fields from obj; a mapping failure leaves this constructor as
        // InvalidMappingException.
        super.parse(obj);
    }

    /**
     * Overrides the JsonModel accessor, so a caller holding any JsonModel gets this ad's iurl
     * value.
     */
    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setAdType(final AdType adType) {
        this.adType = adType;
    }

    public String getAdText() {
        return adText;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public Float getNonPromotionalPrice() {
        return nonPromotionalPrice;
    }

    public Float getPromotionalPrice() {
        return promotionalPrice;
    }

    public Float getDiscountPercentage() {
        return discountPercentage;
    }
}
