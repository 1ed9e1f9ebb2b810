/*
 * Receives the outcome of a location fetch for the home activity. A successful fix is written to
 * the shared location cache and to LocationSnappingTracker with its latitude, longitude and
 * accuracy. A failure still replaces the tracker's config, but with only the time. Disabled
 * services, cancellation, denied permission and resolution requests do nothing, and the activity
 * serves as the context.
 */
package com.application.zomato.tabbed.home

import android.app.Activity
import android.content.Context
import android.location.Location
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.library.locations.tracking.LocationSnappingTracker

class SnappingLocationListener(
    private val activity: HomeActivity,
    private val config: ZomatoLocation.SnappingConfig
) : LocationFetchCommunicator {
    override fun onLocationFetched(location: Location) {
        LocationKitUtils.getInstance().locationCache.lastLocation = location
        // The time comes from the config, defaulting to 10000 when it is null; the failure path
        // uses the same default.
        LocationSnappingTracker.snappedLocConfig = LocationSnappingTracker.SnappedLocConfig(
            lat = location.latitude,
            lng = location.longitude,
            accuracy = location.accuracy,
            time = config.time ?: 10000L
        )
    }

    override fun onLocationFetchFailed(putExtra: String?) {
        LocationSnappingTracker.snappedLocConfig = LocationSnappingTracker.SnappedLocConfig(
            time = config.time ?: 10000L
        )
    }

    override fun onLocationServicesDisabled() {}
    override fun onFetchCancelled() {}
    override fun onPermissionDenied() {}
    override fun onResolutionRequired(activity: Activity) {}
    override fun getContext(): Context = activity
}
