package com.zomato.library.locations

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The platform provider listener of ZomatoLocationManager. It listens from its creation until the
 * timeout or until no provider is on, and passes what happens to its [callbacks].
 */
class ZomatoLocationListener : LocationListener {

    val callbacks = CopyOnWriteArrayList<LocationCallback>()

    var isListening = true
        private set

    override fun onLocationChanged(location: Location) {
        callbacks.forEach { it.onLocationChanged(location) }
    }

    /** No fix came in time: listening ends and the location counts as requested but not fetched. */
    fun onTimeout() {
        isListening = false
        callbacks.forEach { it.onLocationRequested() }
    }

    /** No provider is on, so no fix can come from the system. */
    fun onProvidersDisabled() {
        isListening = false
        callbacks.forEach { it.onSearchStarted() }
    }

    override fun onProviderDisabled(provider: String) {
        callbacks.forEach { it.onLocationError(provider) }
    }

    override fun onProviderEnabled(provider: String) {}

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
}
