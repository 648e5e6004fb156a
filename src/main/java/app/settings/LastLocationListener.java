package app.settings;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * A LocationListener implementation that stores the last received location.
 */
public final class LastLocationListener implements LocationListener {

  /**
   * The last received location, or null if no location has been received yet.
   */
  public Location lastLocation;

  /**
   * Called when the location has changed. Stores the received location.
   *
   * @param location The received location.
   */
  @Override
  public void onLocationChanged(Location location) {
    // Each update replaces the previous location, and no history is kept.
    lastLocation = location;
  }

  /**
   * Provider and status changes are ignored, so lastLocation keeps its last value after a provider
   * is disabled.
   */
  @Override
  public void onProviderDisabled(String provider) {
    // Not implemented
  }

  @Override
  public void onProviderEnabled(String provider) {
    // Not implemented
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
    // Not implemented
  }
}
