package com.zomato.android.locationkit.utils

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import com.zomato.android.locationkit.fetcher.BaseLocationManager
import com.zomato.android.locationkit.fetcher.communicators.DeviceLocationCommunicator
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcherConfig
import com.zomato.android.locationkit.fetcher.gps.GpsFetchConfig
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

    /**
     * Fetches a fix under [config] for [communicator]; [onFetchStateChanged] hears true while a
     * device fetch runs and false when it ends. An accepted fix becomes the kit's last location.
     * Returns the fetcher, which a caller may cancel.
     */
    fun fetchLocation(
        activity: Activity,
        config: GpsFetchConfig,
        communicator: LocationFetchCommunicator,
        onFetchStateChanged: (Boolean) -> Unit
    ): DeviceLocationFetcher {
        val fetcher = DeviceLocationFetcher(
            DeviceLocationFetcherConfig(config.timeout, config.interval, listOf(config.filter) + config.validators,
                config.numUpdates, useBestOnTimeout = false),
            object : DeviceLocationCommunicator {
                override fun onLocationFetched(location: Location) {
                    LocationKitUtils.getInstance().locationData.lastLocation = location
                    onFetchStateChanged(false)
                    communicator.onLocationFetched(location)
                }

                override fun onLocationFetchFailed(reason: String?) {
                    onFetchStateChanged(false)
                    communicator.onLocationFetchFailed(config.failureReason)
                }

                override fun onLocationServicesDisabled() {
                    onFetchStateChanged(false)
                    communicator.onLocationServicesDisabled()
                }
            }
        )
        if (config.priority != 100) fetcher.accuracyMode = Settings.Secure.LOCATION_MODE_BATTERY_SAVING
        val cached = getLastLocation()
        when {
            !isLocationPermissionGranted() -> communicator.onPermissionDenied()
            !config.forceFetch && config.isAccepted(cached) -> communicator.onLocationFetched(cached!!)
            else -> {
                onFetchStateChanged(true)
                fetcher.fetchLocation(activity)
            }
        }
        return fetcher
    }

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
