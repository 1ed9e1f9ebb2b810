/*
 * Tests the location manager object against AppServer. The test reaches a location in three ways:
 * by selecting one, by a simulated platform GPS fix, and by passing one straight to
 * onLocationResult. It waits for the manager's currentLocation, the cached city preferences, and
 * the home repository's LiveData. The city comes from the server's answer for the given
 * coordinates. A point the server does not serve leaves the current location untouched and ends in
 * an error with the server's text.
 */
package com.zomato.library.locations

import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.Location
import android.location.LocationManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.app.ConsumerKitLocationCommunicatorImpl
import com.application.zomato.tabbed.home.HomeRepoProvider
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule
import testsupport.waitFor

/** Selecting a location from the app's start: the home of its city loads and the city is cached. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZomatoLocationManagerTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun selectedLocationLoadsItsHomeAndBecomesCurrent() {
        // The location kit must hand out this same manager object; otherwise calls through the kit
        // would bypass the state checked here.
        assertSame(ZomatoLocationManager, LocationKit.getInstance().locationManager)
        val picked = ZomatoLocation().apply {
            entityName = "Indiranagar"
            entityLatitude = 12.9784
            entityLongitude = 77.6408
        }
        ZomatoLocationManager.selectLocation(picked, "search")
        // The city id is not set here; it appears only after the server answers for the picked
        // coordinates.
        waitFor { ZomatoLocationManager.currentLocation?.city?.id == 4 }

        val current = ZomatoLocationManager.currentLocation!!
        assertEquals(4, current.city.id)
        // Selection also writes the city id to the cached_zomato_city_id preference.
        assertEquals(4, BasePreferencesManager.getInt("cached_zomato_city_id", -1))
        assertEquals(Resource.Status.SUCCESS, HomeRepoProvider.getRepository().homeLiveData.value?.status)
        assertEquals(12.9784, (c_2.i as ConsumerKitLocationCommunicatorImpl).selectedAddress!!.latLng!!.latitude, 1e-6)
    }

    @Test
    fun platformFixLoadsTheHomeOfItsCity() {
        val app: Application = RuntimeEnvironment.getApplication()
        // Without these permissions and an enabled GPS provider the device request cannot start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val system = app.getSystemService(LocationManager::class.java)
        shadowOf(system).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        ZomatoLocationManager.requestDeviceLocation(activity, false)
        // simulateLocation delivers the fix to listeners registered on the shadowed system
        // LocationManager by requestDeviceLocation above. The request must therefore come first.
        shadowOf(system).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.6315
            longitude = 77.2167
            time = System.currentTimeMillis()
        })
        // The server maps this fix to city 1, and the manager stores that id in the city_id
        // preference.
        waitFor { ZomatoLocationManager.currentLocation?.city?.id == 1 }

        assertEquals("Delhi NCR", ZomatoLocationManager.currentLocation?.city?.name)
        assertEquals(1, BasePreferencesManager.getInt("city_id", -1))
    }

    @Test
    fun noFixWithinFiveSecondsEndsTheRequestAsTimedOut() {
        val app: Application = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        ZomatoLocationManager.onLocationFetchFailed("")

        // No fix is simulated this time, so the request can only end through its timeout.
        ZomatoLocationManager.requestDeviceLocation(Robolectric.buildActivity(Activity::class.java).setup().get(), false)
        waitFor { ZomatoLocationManager.lastFailure == "locationTimedOut" }

        assertEquals("locationTimedOut", ZomatoLocationManager.lastFailure)
    }

    @Test
    fun unservedPlaceReportsTheServersTextAndKeepsTheCurrentLocation() {
        val before = ZomatoLocationManager.currentLocation
        var failure: String? = null
        // The place is passed straight to onLocationResult with a callback, which skips the device
        // fetch and goes to the server check.
        ZomatoLocationManager.onLocationResult(ZomatoLocation().apply {
            entityName = "Nowhere"
            entityLatitude = 51.5
            entityLongitude = -0.12
        }, object : com.zomato.android.locationkit.fetcher.communicators.FetchLocationCallback {
            override fun onLocationFetched(zomatoLocation: ZomatoLocation) = Unit
            override fun onLocationFetchFailed(reason: String?) { failure = reason }
        }, "search", false)
        waitFor { failure != null }

        // The failure reason is the server's own text, passed through to the callback unchanged.
        assertEquals("Not delivering here yet", failure)
        assertEquals(Resource.Status.ERROR, HomeRepoProvider.getRepository().homeLiveData.value?.status)
        // assertSame shows the manager kept the very same current location object after the
        // failure.
        assertSame(before, ZomatoLocationManager.currentLocation)
    }
}
