/*
 * Registration, removal and notification share one list guarded by a lock on that list. Listeners
 * are called from a snapshot after the lock is released, so a screen may add or remove itself
 * while it is being told.
 */
package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator
import java.lang.ref.WeakReference

/**
 * The selected location's fields as request parameters, and the screens told when it changes
 * (held weakly, so a screen that is gone drops out).
 */
class LocationKitHelper private constructor() {

    private val communicators = mutableListOf<WeakReference<LocationCommunicator>>()

    fun addCommunicator(communicator: LocationCommunicator) {
        synchronized(communicators) {
            // Compares by identity, so registering the same screen twice keeps only one entry.
            if (communicators.none { it.get() === communicator }) communicators.add(WeakReference(communicator))
        }
    }

    fun removeCommunicator(communicator: LocationCommunicator) {
        synchronized(communicators) {
            // This also purges entries whose screen has been collected.
            communicators.removeAll { it.get() == null || it.get() === communicator }
        }
    }

    fun notifyLocationChanged(zomatoLocation: ZomatoLocation) {
        val live = synchronized(communicators) {
            communicators.removeAll { it.get() == null }
            communicators.mapNotNull { it.get() }
        }
        // Called outside the lock; onLocationFetched defaults to onLocationChanged in
        // LocationCommunicator.
        live.forEach { it.onLocationFetched(zomatoLocation) }
    }

    companion object {
        private val instance = LocationKitHelper()

        @JvmStatic
        fun getInstance(): LocationKitHelper = instance

        private val current: ZomatoLocation
            get() = LocationKitUtils.getCurrentLocationData()

        @JvmStatic
        fun getEntityType(): String = current.entityType ?: ""

        @JvmStatic
        fun getEntityId(): Int = current.entityId

        /**
         * The last device fix takes precedence; the selected location's coordinates are used only
         * when no fix exists.
         */
        @JvmStatic
        fun getPresentLat(): Double = LocationKit.getLastLocation()?.latitude ?: current.lat

        @JvmStatic
        fun getPresentLon(): Double = LocationKit.getLastLocation()?.longitude ?: current.lon

        /**
         * Returns 0 when there is neither a selected city nor a cached city id.
         */
        @JvmStatic
        fun getCityId(): Int = LocationKit.getLocationId() ?: 0
    }
}
