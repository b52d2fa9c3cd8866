/*
 * Holds one position reading: x and y coordinates, floor, heading angle, precision and retail id,
 * plus optional latitude and longitude, each bound to its JSON key by JsonField for the
 * JsonMappable base class. Values come in through the all-args constructor and go out through the
 * getters, and getPoint turns the x/y pair into an Android PointF.
 */
package in.ubee.api.models;

import android.graphics.PointF;

import in.ubee.api.private_.JsonField;
import in.ubee.api.private_.JsonMappable;

/**
 * A geographical point with a precision.
 */
public class Location extends JsonMappable {

    @JsonField(name = "x")
    private Float positionX;
    @JsonField(name = "y")
    private Float positionY;
    /**
     * The floor number is read from and written to the JSON key z.
     */
    @JsonField(name = "z")
    private Integer floor;
    @JsonField(name = "ang")
    private Float angle;
    @JsonField(name = "precision")
    private Double precision;
    @JsonField(name = "retail_id")
    private String retailId;

    @JsonField(name = "lat")
    private Double latitude;
    @JsonField(name = "lng")
    private Double longitude;

    /**
     * All args constructor
     */
    public Location(float positionX, float positionY, int floor, Float angle, double precision, String retailId,
                    Double latitude, Double longitude) {
        // The primitive float, int and double arguments are boxed into the wrapper fields, so a
        // Location built here never has null coordinates, floor or precision; angle, retailId,
        // latitude and longitude may still be null.
        this.positionX = positionX;
        this.positionY = positionY;
        this.floor = floor;
        this.angle = angle;
        this.precision = precision;
        this.retailId = retailId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Float getPositionX() {
        return positionX;
    }

    public Float getPositionY() {
        return positionY;
    }

    public Integer getFloor() {
        return floor;
    }

    public Float getAngle() {
        return angle;
    }

    public Double getPrecision() {
        return precision;
    }

    public String getRetailId() {
        return retailId;
    }

    /**
     * Unboxes both coordinates, so both must be non-null; x 2.5 and y 4.0 give PointF(2.5f, 4.0f).
     */
    public PointF getPoint() {
        return new PointF(positionX, positionY);
    }

}
