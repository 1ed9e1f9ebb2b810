package com.zomato.android.locationkit.fetcher.gps

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.zomato.android.locationkit.fetcher.communicators.DeviceLocationCommunicator

/**
 * Fetches one device fix from the platform location providers. The first fix that all the
 * config's validators pass ends the fetch; when none does before the timeout, the best fix seen
 * is used, or the fetch fails with "locationTimedOut".
 */
class DeviceLocationFetcher(
    private val config: DeviceLocationFetcherConfig,
    private val communicator: DeviceLocationCommunicator?
) : LocationListener {

    /** Settings.Secure.LOCATION_MODE: 1 device only (GPS), 2 battery saving (network), 3 high accuracy. */
    var accuracyMode: Int = Settings.Secure.LOCATION_MODE_HIGH_ACCURACY

    var isFetching: Boolean = false
        private set

    private var context: Context? = null
    private var bestLocation: Location? = null
    private var fixes = 0
    private val handler = Handler(Looper.getMainLooper())
    private val scheduledCheck = Runnable { runScheduledCheck(this) }

    fun fetchLocation(context: Context) {
        this.context = context.applicationContext
        start()
    }

    /** Fetches again for the context of the last fetch; does nothing before the first one. */
    fun refreshLocation() {
        if (context != null) start()
    }

    @SuppressLint("MissingPermission")
    private fun start() {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val providers = when (accuracyMode) {
            Settings.Secure.LOCATION_MODE_SENSORS_ONLY -> listOf(LocationManager.GPS_PROVIDER)
            Settings.Secure.LOCATION_MODE_BATTERY_SAVING -> listOf(LocationManager.NETWORK_PROVIDER)
            else -> listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        }.filter { manager?.isProviderEnabled(it) == true }
        if (manager == null || providers.isEmpty()) {
            communicator?.onLocationServicesDisabled()
            return
        }
        stop()
        isFetching = true
        bestLocation = null
        fixes = 0
        try {
            providers.forEach { manager.requestLocationUpdates(it, config.interval, 0f, this, Looper.getMainLooper()) }
        } catch (e: SecurityException) {
            stop()
            communicator?.onLocationFetchFailed("locationPermissionDenied")
            return
        }
        handler.postDelayed(scheduledCheck, config.timeout)
    }

    private fun stop() {
        isFetching = false
        handler.removeCallbacks(scheduledCheck)
        (context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        if (!isFetching) return
        val best = bestLocation
        if (best == null || (location.hasAccuracy() && (!best.hasAccuracy() || location.accuracy < best.accuracy))) {
            bestLocation = location
        }
        if (config.validators.all { it.isValid(location) }) {
            stop()
            communicator?.onLocationFetched(location)
        } else if (++fixes >= config.maxFixes) {
            runScheduledCheck(this)
        }
    }

    /** Ends a running fetch without telling the communicator. */
    fun cancel() {
        if (isFetching) stop()
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: android.os.Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    companion object {
        /** The timeout check: ends a fetch still running with its best fix where the config allows, or fails it. */
        @JvmStatic
        fun runScheduledCheck(fetcher: DeviceLocationFetcher) {
            if (!fetcher.isFetching) return
            val best = fetcher.bestLocation.takeIf { fetcher.config.useBestOnTimeout }
            fetcher.stop()
            if (best != null) {
                fetcher.communicator?.onLocationFetched(best)
            } else {
                fetcher.communicator?.onLocationFetchFailed("locationTimedOut")
            }
        }
    }
}
