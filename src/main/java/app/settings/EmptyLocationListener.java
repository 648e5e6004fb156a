/*
 * A LocationListener whose four callbacks are all empty, so fixes, status changes and provider
 * switches reported to it have no effect on the app.
 */
package app.settings;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * A LocationListener that ignores every update: registering it only makes the provider refresh
 * its last known location.
 */
public final class EmptyLocationListener implements LocationListener {

    /**
     * The fix passed here is discarded and is not stored anywhere.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
