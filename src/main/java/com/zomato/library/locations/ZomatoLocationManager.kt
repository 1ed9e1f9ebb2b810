/*
 * Acts as the app-wide location manager. It gets device coordinates through a
 * DeviceLocationFetcher, or, when the Play services check returns a non-zero status, through the
 * platform LocationManager with a timeout task. It also turns selected or fetched locations into
 * home data fetches. Platform updates go to the shared ZomatoLocationListener, and init adds this
 * object to that listener's callbacks. City preferences live in BasePreferencesManager: init
 * applies a stored city id if there is one, and updateCityPreferences later rewrites them from the
 * current city. The home fetches here run only while c_2.i is non-null.
 */
package com.zomato.library.locations

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.AsyncTask

import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.R
import com.application.zomato.app.ConsumerKitLocationCommunicatorImpl
import com.application.zomato.app.ContextHolder
import com.application.zomato.app.CoordinatesFetchCallback
import com.application.zomato.app.LocationResultFetchCallback
import com.application.zomato.app.SelectedLocationFetchCallback
import com.application.zomato.main.HomeRefreshHelper
import com.application.zomato.main.HomeRefreshTask
import com.application.zomato.tabbed.home.HomeDataFetcherImpl
import com.application.zomato.tabbed.home.HomeRepoProvider
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.ordering.utils.AppContextUtils
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.BaseLocationManager
import com.zomato.android.locationkit.fetcher.communicators.DeviceLocationCommunicator
import com.zomato.android.locationkit.fetcher.communicators.FetchLocationCallback
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcherConfig
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.library.locations.gps.LocationFetcherConfigProvider
import com.zomato.library.locations.gps.ZomatoDeviceLocationCommunicator
import com.zomato.ui.atomiclib.utils.ListUtils2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ZomatoLocationManager : BaseLocationManager(), LocationCallback, LocationResultCallback {

    var isLocating: Boolean = false
    var isUpdating: Boolean = false

    /**
     * Set to true in startLocationUpdates when the matching provider is among the enabled ones;
     * nothing shown resets them to false.
     */
    private var hasNetworkProvider: Boolean = false
    private var hasGpsProvider: Boolean = false

    var lastLocation: Location? = null
    var previousLocation: Location? = null

    var lastLatitude: Double = 0.0
    var lastLongitude: Double = 0.0

    /**
     * Assigned on each startLocationUpdates call; stays null if the lookup returns something other
     * than a LocationManager.
     */
    private var systemLocationManager: LocationManager? = null
    /**
     * Only the newest timeout task stays active, because starting updates deactivates the previous
     * one first.
     */
    private var locationTimeoutTask: LocationTimeoutTask? = null
    /**
     * Created lazily by initDeviceLocationFetcher and then reused, so the first config and
     * communicator stay in place.
     */
    private var deviceLocationFetcher: DeviceLocationFetcher? = null

    var enabled = true
    /**
     * startLocationUpdates sets this to 0 when no provider is enabled and to 6 otherwise.
     */
    var locationAccuracy = 6

    private val locationListener = ZomatoLocationListener()

    /**
     * Last city id written to preferences; updateCityPreferences compares it with the new id to
     * decide whether to refresh.
     */
    private var cachedCityId = 0

    init {
        // Registered before the city logic below, so the listener can reach this object as soon as
        // init finishes.
        locationListener.callbacks.add(this)

        // Apply the cached city right away; otherwise derive it from the current location
        BasePreferencesManager.getInt("cached_zomato_city_id", -1).takeIf { it != -1 }?.let {
            // The metric flag is copied from its cached value, with "true" as the fallback, so it
            // matches the cached city id written next.
            BasePreferencesManager.putString("city_details_is_metric", BasePreferencesManager.getString("cached_zomato_is_metric", "true"))
            BasePreferencesManager.putInt(it, "o2_city_id")
            cachedCityId = it
            BasePreferencesManager.putInt(it, "city_id")
            // The current-city lookup runs on the IO dispatcher, and its result is discarded here;
            // any exception it throws is logged by LoggingExceptionHandler instead of crashing.
            GlobalScope.launch(Dispatchers.IO + LoggingExceptionHandler()) {
                ZomatoLocationManager.getCurrentCity()
            }
        } ?: updateCityPreferences()
    }

    /**
     * Does nothing when getCurrentCity() returns null. Otherwise it rewrites the metric flag and
     * both city id keys on every call, but it refreshes only on a change. For example, cached 3
     * and current 5 refreshes the aero bar (and the home screen when allowed), while 5 and 5 only
     * rewrites the values.
     */
    fun updateCityPreferences() {
        getCurrentCity()?.run {
            val oldCityId = cachedCityId
            BasePreferencesManager.putString("city_details_is_metric", (!useMiles()).toString())
            BasePreferencesManager.putInt(id, "o2_city_id")
            cachedCityId = id
            BasePreferencesManager.putInt(id, "city_id")

            if (oldCityId != id) {
                AeroBarHelper.refreshAeroBar("")
                // The home refresh also needs the current context to be an Activity; otherwise
                // only the aero bar is refreshed.
                if (c_2.i != null) {
                    (ContextHolder.getCurrentContext() as? Activity)?.let { activity ->
                        val refreshHelper = HomeRefreshHelper(activity)
                        refreshHelper.dispatcher.dispatch(HomeRefreshTask(refreshHelper))
                    }
                }
            }
        }
    }

    fun requestDeviceLocation(activity: Activity, displayDialog: Boolean) {
        fetchLocationWithPermission(activity, displayDialog)
    }

    /**
     * This would start fetching the location
     * Entry point for system location for ZOMATO
     *
     */
    fun fetchLocationWithPermission(activity: Activity?, displayDialog: Boolean?) {
        // A non-zero status uses the platform LocationManager path, which needs no activity. Only
        // a zero status goes through the permission check and the fetcher.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(ZCommonsInit.application) != 0/*ConnectionResult.SUCCESS*/) {
            startLocationUpdates()
        } else {
            try {
                if (PermissionChecks.checkLocationPermission(activity, displayDialog)) {
                    initDeviceLocationFetcher()
                    // A null activity makes activity!! throw; the catch below logs that like any
                    // other failure.
                    deviceLocationFetcher!!.fetchLocation(activity!!)
                }
            } catch (e: Throwable) {
                d_2.u_2?.logException(e)
            }
        }
    }

    /**
     * Ensures the fetcher exists, applies the current accuracy mode, and refreshes only when GPS
     * is enabled and location permission is held.
     */
    fun updateFetcherSettings() {
        initDeviceLocationFetcher()
        deviceLocationFetcher?.run {
            accuracyMode = LocationKitUtils.getLocationAccuracyMode()

            if (LocationKitUtils.isGpsEnabled() && LocationKitUtils.hasLocationPermission()) {
                refreshLocation()
            }
        }
    }

    private fun initDeviceLocationFetcher() {
        if (deviceLocationFetcher == null) {
            deviceLocationFetcher =
                DeviceLocationFetcher(
                    LocationFetcherConfigProvider.defaultConfig,
                    ZomatoDeviceLocationCommunicator()
                )
        }
    }

    fun selectLocation(
        location: ZomatoLocation,
        source: String
    ) {
        // Builds a fresh ZomatoLocation rather than passing the input on. lat and lon are taken
        // from the entity coordinates, and entityName comes from displayTitle.
        val locationSearch = ZomatoLocation().apply {
            entityId = location.entityId
            entityType = location.entityType
            entityName = ListUtils2.getSafeString(location.displayTitle)
            entityLatitude = location.entityLatitude
            entityLongitude = location.entityLongitude
            city = location.city
            place = location.place
            setOrderLocation(location.isOrderLocation)
            lat = location.entityLatitude
            lon = location.entityLongitude
            userDefinedLatitude = location.userDefinedLatitude
            userDefinedLongitude = location.userDefinedLongitude
        }
        // callback is left at its default null. resetAddressIds is true exactly when c_2.i is
        // non-null, which is also the condition for onLocationResult to do anything.
        onLocationResult(locationSearch, source = source, resetAddressIds = c_2.i != null)
        c_2.i?.let { communicator ->
            locationSearch.run {
                (communicator as ConsumerKitLocationCommunicatorImpl)
                    .onLocationSelected(addressId, latLng, entityTitle ?: "", displayTitle, displaySubtitle, entityName)
            }
        }
    }

    /**
     * No-op while c_2.i is null. Otherwise it records the source, clears pending data, and puts
     * the home repository into the loading state before the fetch starts, so observers see loading
     * until LocationResultFetchCallback handles the result.
     */
    override fun onLocationResult(
        zomatoLocation: ZomatoLocation,
        callback: FetchLocationCallback?,
        source: String,
        resetAddressIds: Boolean
    ) {
        if (c_2.i != null) {
            AppContextUtils.updateSource(source)
            AppContextUtils.pendingData = null
            HomeRepoProvider.getRepository().updateResource(Resource.loading())
            HomeDataFetcherImpl().fetchHomeData(zomatoLocation, LocationResultFetchCallback(resetAddressIds, callback), source)
        }
    }

    /**
     * With accuracy mode 1, returns the no-results text when toggled and the settings text when
     * not. With any other mode, returns the try-again text when toggled and null when not.
     */
    fun getAccuracyErrorText(togglestate: Boolean): String? {
        var feedString: String? = if (LocationKitUtils.getLocationAccuracyMode() == 1) {
            ResourceUtils.getString(
                if (togglestate) R.string.ordersdk_location_accuracy_settings_no_results_text else R.string.ordersdk_location_accuracy_settings_text
            )
        } else {
            if (togglestate) ResourceUtils.getString(R.string.error_try_again) else null
        }
        return feedString
    }

    override fun onLocationError(error: String) {
        // Reports the failure only if the listener has stopped listening and no location was
        // fetched, so an error after a successful fix is ignored.
        if (!locationListener.isListening && !isLocationFetched) {
            onLocationFetchFailed(error)
        }
    }

    override fun onLocationCleared() {}

    /**
     * The fetched flag is set only while listening, but every location is still passed to
     * onDeviceLocationFetched.
     */
    override fun onLocationChanged(location: Location) {
        if (locationListener.isListening) {
            isLocationFetched = true
        }

        onDeviceLocationFetched(location)
    }

    private fun startLocationUpdates() {
        try {
            systemLocationManager = ZCommonsInit.application.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

            // getProviders(true) lists only enabled providers, so a disabled GPS leaves
            // hasGpsProvider unchanged.
            val providers = systemLocationManager?.getProviders(true)
            if (providers != null) {
                for (next in providers) {
                    if (next == LocationManager.GPS_PROVIDER) {
                        hasGpsProvider = true
                    }
                    if (next == LocationManager.NETWORK_PROVIDER) {
                        hasNetworkProvider = true
                    }
                }
            }

            if (!hasNetworkProvider && !hasGpsProvider) {
                locationAccuracy = 0 // No location providers are available.
                // With no providers, the listener is told at once and no timeout task is started.
                locationListener.onProvidersDisabled()
            } else {
                locationAccuracy = 6
                if (hasGpsProvider) {
                    // Updates are requested at most every 1000 ms and after 500 m of movement, on
                    // the listener shared with the timeout task.
                    systemLocationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 500f, locationListener)
                }
                if (hasNetworkProvider) {
                    systemLocationManager!!.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 500f, locationListener)
                }

                // Deactivating the old task keeps a slower earlier wait from firing onTimeout
                // after a restart; the new task notifies the listener after its 5 second sleep
                // unless it is deactivated in turn.
                if (locationTimeoutTask != null) {
                    locationTimeoutTask!!.active = false
                }
                locationTimeoutTask = LocationTimeoutTask(locationListener)
                locationTimeoutTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
        } catch (e: SecurityException) {
            d_2.u_2?.logException(e)
        } catch (e: Exception) {
            d_2.u_2?.logException(e)
        }

    }

    /**
     * Same gate and source handling as onLocationResult, but it does not set the loading state.
     * The reset flag is passed to the fetcher itself, and the callback is wrapped in
     * SelectedLocationFetchCallback.
     */
    fun fetchHomeDataForLocation(
        zomatoLocation: ZomatoLocation,
        callback: FetchLocationCallback?,
        source: String,
        resetAddressIds: Boolean
    ) {
        if (c_2.i != null) {
            AppContextUtils.updateSource(source)
            AppContextUtils.pendingData = null
            HomeDataFetcherImpl().fetchHomeData(zomatoLocation, SelectedLocationFetchCallback(callback), source, resetAddressIds)
        }
    }

    override fun onSearchStarted() {
        // Reports a failure with the reason string "locationNotFetchedFromSystem".
        onLocationFetchFailed("locationNotFetchedFromSystem")
    }

    override fun onLocationRequested() {
        // Reports a failure with the reason string "locationTimedOut".
        onLocationFetchFailed("locationTimedOut")
    }

    override fun onLocationDenied() {}

    override fun onSearchCancelled() {}

    override fun createDeviceLocationFetcher(
        activity: Activity,
        deviceLocationFetcherConfig: DeviceLocationFetcherConfig,
        communicator: DeviceLocationCommunicator?,
        shouldCheckLocationPermission: () -> Boolean
    ): DeviceLocationFetcher {
        // The fetcher is returned in every case. It starts fetching only when the Play services
        // status is zero and permission is already granted (no dialog is shown), and failures
        // while starting are logged.
        val deviceLocationFetcher = DeviceLocationFetcher(
            deviceLocationFetcherConfig,
            communicator,
        )
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity.applicationContext) == 0/*ConnectionResult.SUCCESS*/) {
            try {
                if (PermissionChecks.checkLocationPermission(activity, false)) {
                    deviceLocationFetcher.fetchLocation(activity)
                }
            } catch (e: Throwable) {
                d_2.u_2?.logException(e)
            }
        }
        return deviceLocationFetcher
    }

    override fun onLocationUpdated(zomatoLocation: ZomatoLocation, resetAddressIds: Boolean) {
        // The base handling runs first, then the city preferences are recomputed; the aero bar and
        // home refresh follow only if the city id changed.
        super.onLocationUpdated(zomatoLocation, resetAddressIds)
        updateCityPreferences()
    }

    override fun fetchLocationDetails(
        location: Location,
        isDeviceLocation: Boolean,
        callback: FetchLocationCallback
    ) {
        // Runs only while c_2.i is non-null. The fetch is sent with the given coordinates plus the
        // latLng from the current location data, and its result goes to a new
        // CoordinatesFetchCallback.
        if (c_2.i != null) {
            val latitude = location.latitude
            val longitude = location.longitude
            // Sent only for device locations that carry accuracy, truncated by toInt(); for
            // example, 12.7f becomes 12. mtime is sent only alongside it.
            val accuracy: Int? = if (isDeviceLocation && location.hasAccuracy()) location.accuracy.toInt() else null
            val mtime: String? = if (accuracy != null) location.time.toString() else null
            // Passed along with location.altitude for every location, including ones that are not
            // device locations.
            val verticalAccuracy = LocationKitUtils.getVerticalAccuracy(location)
            HomeDataFetcherImpl().fetchHomeDataForCoordinates(
                latitude,
                longitude,
                ZLatLng(
                    LocationKitUtils.getCurrentLocationData().latLng.latitude,
                    LocationKitUtils.getCurrentLocationData().latLng.longitude
                ),
                isDeviceLocation,
                accuracy,
                mtime,
                location.altitude,
                verticalAccuracy,
                CoordinatesFetchCallback(),
                "",
                null,
                null,
                null
            )
        }
    }
}
