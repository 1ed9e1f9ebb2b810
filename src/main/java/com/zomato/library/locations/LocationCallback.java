/*
 * Callbacks a location search reports through: search start and cancel, clearing, a new Location,
 * permission request or denial, and errors.
 */
package com.zomato.library.locations;

import android.location.Location;

public interface LocationCallback {

    void onSearchStarted();

    void onSearchCancelled();

    void onLocationCleared();

    void onLocationChanged(Location location);

    void onLocationRequested();

    void onLocationDenied();

    void onLocationError(String errorMessage);
}
