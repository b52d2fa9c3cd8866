package in.ubee.api.maps;

import in.ubee.api.location.LocationError;
import in.ubee.api.models.Location;

/**
 * User location callback.
 */
public interface OnMapsLocationListener {

  /**
   * Called when the location has changed.
   *
   * @param location The new location, as a Location object.
   */
  public void onLocationChanged(Location location);

  /**
   * Called when a location error was received.
   *
   * @param code to identify the error
   */
  public void onLocationError(LocationError code);
}
