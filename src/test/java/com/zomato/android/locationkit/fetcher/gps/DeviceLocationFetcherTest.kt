/*
 * Drives DeviceLocationFetcher against Robolectric's shadow LocationManager and records every
 * callback it makes. Setup grants fine location, turns the network provider off and GPS on. Each
 * test starts a fetch, injects fixes with simulateLocation and advances the main looper so that
 * queued updates and timeouts run. The cases are snapping to the first fix the accuracy filter
 * accepts, falling back to the best fix seen when the timeout fires, failing when no fix came, and
 * reporting disabled services when no provider is on.
 */
package com.zomato.android.locationkit.fetcher.gps

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.application.zomato.tabbed.home.LocationAccuracyFilter
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.DeviceLocationCommunicator
import com.zomato.library.locations.gps.LocationFetcherConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeviceLocationFetcherTest {

    /**
     * Logs each callback as a string in call order, so a test can check which callbacks ran and
     * that each ran once; the fetched location is kept for accuracy checks.
     */
    private class Recorder : DeviceLocationCommunicator {
        val events = mutableListOf<String>()
        var location: Location? = null
        override fun onLocationFetched(location: Location) { this.location = location; events += "fetched" }
        override fun onLocationFetchFailed(reason: String?) { events += "failed:$reason" }
        override fun onLocationServicesDisabled() { events += "disabled" }
    }

    private lateinit var manager: LocationManager
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With network off, every update in these tests comes from the GPS provider.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun fix(accuracy: Float) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 12.97; longitude = 77.59; this.accuracy = accuracy; time = System.currentTimeMillis()
        elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
    }

    @Test
    fun snapsToTheFirstFixThatTheSnappingConfigAccepts() {
        val recorder = Recorder()
        // The home screen's snapping filter: a fix within 20 m.
        val config = DeviceLocationFetcherConfig(10000L, 100L, listOf(LocationAccuracyFilter(ZomatoLocation.SnappingConfig(20, 10000L))))
        DeviceLocationFetcher(config, recorder).fetchLocation(activity)

        shadowOf(manager).simulateLocation(fix(80f))
        shadowOf(Looper.getMainLooper()).idle()
        // The 80 m fix fails the 20 m filter, so no callback has fired and the fetch keeps
        // listening.
        assertEquals(emptyList<String>(), recorder.events)

        // Updates come at most once per interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        shadowOf(manager).simulateLocation(fix(15f))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("fetched"), recorder.events)
        assertEquals(15f, recorder.location!!.accuracy)
    }

    @Test
    fun timeoutUsesTheBestFixSeenOrFails() {
        val withFix = Recorder()
        // With a 10 m filter neither the 90 m nor the 40 m fix qualifies, so only the 5000 ms
        // timeout ends this fetch.
        val config = DeviceLocationFetcherConfig(5000L, 100L, listOf(LocationAccuracyFilter(ZomatoLocation.SnappingConfig(10, 5000L))))
        DeviceLocationFetcher(config, withFix).fetchLocation(activity)
        shadowOf(manager).simulateLocation(fix(90f))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        shadowOf(manager).simulateLocation(fix(40f))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        // On timeout the fetcher reports the more accurate fix it saw, 40 m rather than 90 m, once
        // and as a fetch rather than a failure.
        assertEquals(listOf("fetched"), withFix.events)
        assertEquals(40f, withFix.location!!.accuracy)

        val none = Recorder()
        // Default config and no simulated fix: within 10 s of idling, the fetch fails with the
        // locationTimedOut reason and delivers no location.
        DeviceLocationFetcher(LocationFetcherConfigProvider.defaultConfig, none).fetchLocation(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000))
        assertEquals(listOf("failed:locationTimedOut"), none.events)
        assertNull(none.location)
    }

    @Test
    fun providersOffReportServicesDisabled() {
        // With GPS off as well as network, no provider is enabled, and the fetch reports disabled
        // at once, before any looper idling.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val recorder = Recorder()
        DeviceLocationFetcher(LocationFetcherConfigProvider.defaultConfig, recorder).fetchLocation(activity)
        assertEquals(listOf("disabled"), recorder.events)
    }
}
