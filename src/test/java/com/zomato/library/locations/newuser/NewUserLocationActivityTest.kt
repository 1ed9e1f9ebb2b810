/*
 * Robolectric tests for NewUserLocationActivity. AppServer is started and stopped around each test
 * by hand. openAt puts a fix in LocationKitUtils' location data, then builds the screen with a
 * config carrying a source string. Each test finds the NewUserLocationFragment, waits for the
 * server's answer to reach it, and checks the bottom button and the map camera. The confirmed path
 * also reads Endpoints.savedAddresses and the activity's result. The last fix lives on a
 * singleton, so it is cleared before the server stops.
 */
package com.zomato.library.locations.newuser

import android.app.Activity
import android.location.Location
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import server.Endpoints
import testsupport.waitFor

/**
 * The new-user location screen: the place at the device's last fix comes from the server, the map is
 * cleared and centred on it, and confirming saves it and returns it to the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NewUserLocationActivityTest {

    @Before
    fun startServer() {
        AppServer.start()
    }

    @After
    fun stopServer() {
        // The singleton's fix would otherwise carry over to the next test.
        LocationKitUtils.getInstance().locationData.lastLocation = null
        AppServer.stop()
    }

    /** Opens the new-user location screen with the device's last fix at [lat], [lng]. */
    private fun openAt(lat: Double, lng: Double, source: String): NewUserLocationActivity {
        // Set before the activity is built, and the camera is later expected to stand on exactly
        // this point.
        LocationKitUtils.getInstance().locationData.lastLocation = Location("gps").apply { latitude = lat; longitude = lng }
        val intent = NewUserLocationActivity.createIntent(RuntimeEnvironment.getApplication(), NewUserLocationInitConfig(source))
        return Robolectric.buildActivity(NewUserLocationActivity::class.java, intent).setup().get()
    }

    @Test
    fun theLastFixsPlaceIsCentredOnTheMapConfirmedSavedAndReturned() {
        val activity = openAt(12.9784, 77.6408, "s1")
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<NewUserLocationFragment>().single()
        val button = fragment.binding.bottomButton
        // Waits until the button is both enabled and has a listener, so the click below reaches a
        // handler.
        waitFor { button.isEnabled && button.hasOnClickListeners() }
        assertTrue(button.isEnabled)
        assertEquals(12.9784, fragment.map.cameraPosition.target.latitude, 1e-6)
        assertEquals(77.6408, fragment.map.cameraPosition.target.longitude, 1e-6)
        button.performClick()
        waitFor { activity.isFinishing }
        // Confirming saves an address with the title "Indiranagar" on the server side.
        assertTrue(Endpoints.savedAddresses.any { it.title == "Indiranagar" })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getSerializableExtra("extra_zomato_location") as ZomatoLocation
        // The returned location keeps the fix's latitude.
        assertEquals(12.9784, picked.lat, 1e-6)
    }

    @Test
    fun aPlaceTheServerDoesNotServeIsShownButCannotBeConfirmed() {
        // The fix is at a point whose place the test expects not to be served.
        val fragment = openAt(19.0760, 72.8777, "s2").supportFragmentManager.fragments.filterIsInstance<NewUserLocationFragment>().single()
        // Non-null map data shows the server has answered. Even then the button stays disabled
        // while the camera is still centred on the fix.
        waitFor { fragment.viewModel.getViewState().mapData.value != null }
        assertFalse(fragment.binding.bottomButton.isEnabled)
        assertEquals(19.0760, fragment.map.cameraPosition.target.latitude, 1e-6)
    }
}
