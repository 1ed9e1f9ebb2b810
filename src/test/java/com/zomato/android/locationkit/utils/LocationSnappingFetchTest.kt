/*
 * Runs home's GPS snapping end to end through LocationKit on a real HomeActivity, with fixes
 * injected by Robolectric's shadow LocationManager. Each fetch uses a GpsFetchConfig built from a
 * 20 m, 12000 ms snapping config and reports through SnappingLocationListener. The outcome is
 * published to LocationSnappingTracker.snappedLocConfig, and fetch-state changes are collected in
 * states. Setup clears the cached last location and the tracker's shared state, so tests don't see
 * each other's results.
 */
package com.zomato.android.locationkit.utils

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.LocationAccuracyFilter
import com.application.zomato.tabbed.home.SnappingLocationListener
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.gps.GpsFetchConfig
import com.zomato.library.locations.gps.validators.AccuracyBasedLocationValidator
import com.zomato.library.locations.gps.validators.TimeBasedLocationValidator
import com.zomato.library.locations.tracking.LocationSnappingTracker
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

/** Home's GPS snapping: a fix fetched through LocationKit under the snapping config. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LocationSnappingFetchTest {

    private lateinit var manager: LocationManager
    private lateinit var activity: HomeActivity
    private val snapping = ZomatoLocation.SnappingConfig(20, 12000L)
    /**
     * Collects, in order, each boolean the fetch-state callback reports; one device fetch is
     * expected to report true and then false.
     */
    private val states = mutableListOf<Boolean>()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Both are shared state reached through the type or a singleton, so they are reset before
        // each test.
        LocationKitUtils.getInstance().locationData.lastLocation = null
        LocationSnappingTracker.snappedLocConfig = null
    }

    /**
     * The snapping config's 12000 ms time goes into GpsFetchConfig; passing forceFetch as false
     * lets LocationKit answer from a cached fix.
     */
    private fun fetch(forceFetch: Boolean = true) = LocationKit.getInstance().fetchLocation(
        activity,
        GpsFetchConfig(5, snapping.time!!, 100, 1, LocationAccuracyFilter(snapping),
            listOf(AccuracyBasedLocationValidator(), TimeBasedLocationValidator()), "locationNotFetchedFromSystem", forceFetch),
        SnappingLocationListener(activity, snapping)
    ) { states += it }

    private fun fix(accuracy: Float) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 12.97; longitude = 77.59; this.accuracy = accuracy
        time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Test
    fun anAccurateFixIsSnappedToAndCached() {
        fetch()
        shadowOf(manager).simulateLocation(fix(15f))
        shadowOf(Looper.getMainLooper()).idle()
        // The snap records the fix's coordinates and accuracy together with the config's 12000 ms
        // time.
        assertEquals(LocationSnappingTracker.SnappedLocConfig(12.97, 77.59, 15f, 12000L), LocationSnappingTracker.snappedLocConfig)
        assertEquals(listOf(true, false), states)
        assertEquals(15f, LocationKit.getInstance().getCurrentAccuracy())

        // The cached fix passes the config, so an unforced fetch uses it without the device.
        LocationSnappingTracker.snappedLocConfig = null
        fetch(forceFetch = false)
        assertEquals(15f, LocationSnappingTracker.snappedLocConfig!!.accuracy)
        // states is unchanged, so the cached path reports no fetch-state changes.
        assertEquals(listOf(true, false), states)
    }

    @Test
    fun aFixOutsideTheSnappingAccuracyFailsTheSnap() {
        fetch()
        shadowOf(manager).simulateLocation(fix(80f))
        shadowOf(Looper.getMainLooper()).idle()
        // One update is examined; the failure publishes only the time.
        assertEquals(LocationSnappingTracker.SnappedLocConfig(time = 12000L), LocationSnappingTracker.snappedLocConfig)
        assertEquals(listOf(true, false), states)
        // The rejected 80 m fix is not kept as the last location.
        assertNull(LocationKit.getLastLocation())
    }
}
