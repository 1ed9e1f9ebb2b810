package com.zomato.android.locationkit.fetcher

import android.app.Activity
import android.location.Location
import com.zomato.android.locationkit.data.City
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.DeviceLocationCommunicator
import com.zomato.android.locationkit.fetcher.communicators.FetchLocationCallback
import com.zomato.android.locationkit.fetcher.communicators.LocationManagerCommunicator
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcherConfig
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * Keeps the selected location of the app. A device fix is turned into a location by
 * [fetchLocationDetails]; the result becomes the current location, its city is cached, and the
 * screens registered with [LocationKitHelper] are told. A manager registers itself with
 * [LocationKit] when created.
 */
abstract class BaseLocationManager : LocationManagerCommunicator {

    var currentLocation: ZomatoLocation? = null

    var gpsSnappingConfig: ZomatoLocation.GPSSnappingConfig? = null

    /** Set once a device fix arrived while listening. */
    var isLocationFetched: Boolean = false

    /** The last reason a fetch failed with, or null after a success. */
    var lastFailure: String? = null
        private set

    /** The manager the kit works with. */
    val locationManager: BaseLocationManager
        get() = LocationKit.getInstance().locationManager

    init {
        LocationKit.getInstance().locationManager = this
    }

    fun getCurrentCity(): City? = currentLocation?.city

    /** Looks up what [location] is (its entity, city) and reports it to [callback]. */
    abstract fun fetchLocationDetails(location: Location, isDeviceLocation: Boolean, callback: FetchLocationCallback)

    abstract fun createDeviceLocationFetcher(
        activity: Activity,
        deviceLocationFetcherConfig: DeviceLocationFetcherConfig,
        communicator: DeviceLocationCommunicator?,
        shouldCheckLocationPermission: () -> Boolean
    ): DeviceLocationFetcher

    fun onDeviceLocationFetched(location: Location) {
        LocationKitUtils.getInstance().locationData.lastLocation = location
        fetchLocationDetails(location, true, object : FetchLocationCallback {
            override fun onLocationFetched(zomatoLocation: ZomatoLocation) {
                onLocationUpdated(zomatoLocation, true)
            }

            override fun onLocationFetchFailed(reason: String?) {
                this@BaseLocationManager.onLocationFetchFailed(reason ?: "")
            }
        })
    }

    fun onLocationFetchFailed(error: String) {
        lastFailure = error
    }

    override fun onLocationUpdated(zomatoLocation: ZomatoLocation, resetAddressIds: Boolean) {
        if (resetAddressIds) {
            zomatoLocation.addressId = 0
        }
        currentLocation = zomatoLocation
        lastFailure = null
        zomatoLocation.gpsSnappingConfig?.let { gpsSnappingConfig = it }
        zomatoLocation.city?.let {
            BasePreferencesManager.putInt(it.id, "cached_zomato_city_id")
            BasePreferencesManager.putString("cached_zomato_is_metric", (!it.useMiles()).toString())
        }
        LocationKitHelper.getInstance().notifyLocationChanged(zomatoLocation)
    }
}
