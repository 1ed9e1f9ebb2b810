/*
 * Answers location questions for the rest of the app: the selected location, its coordinates,
 * whether location permissions are granted and whether the GPS and network providers are on.
 * Coordinates prefer the device's last fix from LocationKit and fall back to the selected location
 * that LocationKitUtils holds. Permission and provider checks read the app context from
 * ResourceUtils and answer false while it is null.
 */
package com.zomato.android.locationkit.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.zomato.android.locationkit.data.ZomatoLocation;
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator;
import com.zomato.commons.helpers.ResourceUtils;

public class LocationUtils {

    private static LocationUtils instance;

    /**
     * Builds the one instance on first call; synchronized so two threads calling first still share
     * one object.
     */
    public static synchronized LocationUtils instance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    /** Stops telling {@code listener} of location changes. */
    public void removeListener(LocationCommunicator listener) {
        LocationKitHelper.getInstance().removeCommunicator(listener);
    }

    /** The selected location, or null before one is selected. */
    public static ZomatoLocation getCurrentLocation() {
        ZomatoLocation location = LocationKitUtils.getCurrentLocationData();
        // A location counts as unselected only when it has no city and both its entity id and
        // address id are 0; any one of them set returns it.
        return location.getCity() == null && location.getEntityId() == 0 && location.getAddressId() == 0 ? null : location;
    }

    /** Latitude of the last device fix, else of the selected location. */
    public static double getLatitude() {
        Location last = LocationKit.getLastLocation();
        return last != null ? last.getLatitude() : LocationKitUtils.getCurrentLocationData().getLat();
    }

    /** Longitude of the last device fix, else of the selected location. */
    public static double getLongitude() {
        Location last = LocationKit.getLastLocation();
        return last != null ? last.getLongitude() : LocationKitUtils.getCurrentLocationData().getLon();
    }

    /** Coarse or fine location may be read. */
    public static boolean hasLocationPermission() {
        // Fine permission alone also answers true, so a precise-only grant still counts.
        return granted(Manifest.permission.ACCESS_COARSE_LOCATION) || hasPreciseLocationPermission();
    }

    public static boolean hasPreciseLocationPermission() {
        return granted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean isGpsProviderEnabled() {
        return providerEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isNetworkProviderEnabled() {
        return providerEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private static boolean granted(String permission) {
        Context context = ResourceUtils.getContext();
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean providerEnabled(String provider) {
        Context context = ResourceUtils.getContext();
        // With no context or no location service the check answers false instead of throwing.
        LocationManager manager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(provider);
    }
}
