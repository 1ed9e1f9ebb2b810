/*
 * Hears how a LocationKit.fetchLocation call ends: a cached or fresh fix, a failure, disabled
 * services or denied permission.
 */
package com.zomato.android.locationkit.fetcher.communicators

import android.app.Activity
import android.content.Context
import android.location.Location

/**
 * Listener of one location fetch started through LocationKit.
 */
interface LocationFetchCommunicator {
    fun onLocationFetched(location: Location)

    /**
     * Receives the config's failureReason, not the fetcher's own reason.
     */
    fun onLocationFetchFailed(putExtra: String?)

    fun onLocationServicesDisabled()

    fun onFetchCancelled()

    fun onPermissionDenied()

    fun onResolutionRequired(activity: Activity)

    fun getContext(): Context
}
