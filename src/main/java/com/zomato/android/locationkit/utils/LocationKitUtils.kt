package com.zomato.android.locationkit.utils

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.android.locationkit.data.City
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.helpers.ResourceUtils

/**
 * Shared location state (the last device fix, the snapping configs) and the device's location
 * settings.
 */
class LocationKitUtils private constructor() {

    /** The last device fix and the snapping configs the server sent. */
    class LocationData {
        var lastLocation: Location? = null

        val snappingConfig: ZomatoLocation.GPSSnappingConfig?
            get() = currentManager()?.gpsSnappingConfig
    }

    val locationData = LocationData()

    /** The cache of the last fix: the same store as [locationData]. */
    val locationCache: LocationData
        get() = locationData

    /** Accuracy (m) a fix must reach to be used as it is; 0 means no cap. */
    fun getAccuracyThreshold(): Long =
        FirebaseRemoteConfig.getInstance().getLong("location_accuracy_threshold")

    companion object {
        private val instance = LocationKitUtils()

        @JvmStatic
        fun getInstance(): LocationKitUtils = instance

        private fun currentManager() = LocationKit.getInstance().let {
            try {
                it.locationManager
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
        }

        @JvmStatic
        fun getCurrentCity(): City? = currentManager()?.getCurrentCity()

        /** The selected location; an empty one (at 0, 0) before any is selected. */
        @JvmStatic
        fun getCurrentLocationData(): ZomatoLocation = currentManager()?.currentLocation ?: ZomatoLocation()

        /** Settings.Secure.LOCATION_MODE of the device (0 when off or unknown). */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun getLocationAccuracyMode(): Int = try {
            Settings.Secure.getInt(ResourceUtils.getContext()?.contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Exception) {
            Settings.Secure.LOCATION_MODE_OFF
        }

        @JvmStatic
        fun getVerticalAccuracy(location: Location): Float? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && location.hasVerticalAccuracy()) location.verticalAccuracyMeters else null

        @JvmStatic
        fun hasLocationPermission(): Boolean = LocationKit.isLocationPermissionGranted()

        @JvmStatic
        fun isGpsEnabled(): Boolean =
            (ResourceUtils.getContext()?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
                ?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
    }
}
