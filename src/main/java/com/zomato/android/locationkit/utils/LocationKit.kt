package com.zomato.android.locationkit.utils

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.zomato.android.locationkit.fetcher.BaseLocationManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.android.zcommons.permissions.PermissionChecks

/**
 * Entry point of the location kit: the app's location manager (set when the manager is created),
 * the selected city and the device's location state.
 */
class LocationKit private constructor() {

    lateinit var locationManager: BaseLocationManager

    /** Accuracy (m) of the last device fix, 0 when none arrived. */
    fun getCurrentAccuracy(): Float = getLastLocation()?.accuracy ?: 0f

    companion object {
        private val instance = LocationKit()

        @JvmStatic
        fun getInstance(): LocationKit = instance

        /** The selected city's id, else the one cached from an earlier run; null when neither. */
        @JvmStatic
        fun getLocationId(): Int? {
            val manager = if (instance::locationManager.isInitialized) instance.locationManager else null
            return manager?.getCurrentCity()?.id
                ?: BasePreferencesManager.getInt("city_id", -1).takeIf { it != -1 }
        }

        @JvmStatic
        fun getLastLocation(): Location? = LocationKitUtils.getInstance().locationData.lastLocation

        @JvmStatic
        fun isLocationPermissionGranted(): Boolean = PermissionChecks.hasLocationPermission(ResourceUtils.getContext())

        /** True when a GPS or network provider is on. */
        @JvmStatic
        fun isLocationEnabled(): Boolean {
            val manager = ResourceUtils.getContext()?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return false
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }
}
