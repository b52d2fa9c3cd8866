/*
 * A callback pair for location results: one method receives a located position, the other a mapped
 * API error.
 */
package in.ubee.api.location;

import in.ubee.api.exception.UbeeAPIException;
import in.ubee.api.models.Location;

public interface OnLocationListener {
	
	public void onError(UbeeAPIException error);
	
	public void onLocation(Location location);
	
}
