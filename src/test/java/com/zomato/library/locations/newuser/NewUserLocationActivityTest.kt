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
        LocationKitUtils.getInstance().locationData.lastLocation = null
        AppServer.stop()
    }

    @Test
    fun theLastFixsPlaceIsCentredOnTheMapConfirmedSavedAndReturned() {
        LocationKitUtils.getInstance().locationData.lastLocation =
            Location("gps").apply { latitude = 12.9784; longitude = 77.6408 }
        val intent = NewUserLocationActivity.createIntent(RuntimeEnvironment.getApplication(), NewUserLocationInitConfig("s1"))
        val activity = Robolectric.buildActivity(NewUserLocationActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<NewUserLocationFragment>().single()
        val button = fragment.binding.bottomButton
        waitFor { button.isEnabled && button.hasOnClickListeners() }
        assertTrue(button.isEnabled)
        assertEquals(12.9784, fragment.map.cameraPosition.target.latitude, 1e-6)
        assertEquals(77.6408, fragment.map.cameraPosition.target.longitude, 1e-6)
        button.performClick()
        waitFor { activity.isFinishing }
        assertTrue(Endpoints.savedAddresses.any { it.title == "Indiranagar" })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getSerializableExtra("extra_zomato_location") as ZomatoLocation
        assertEquals(12.9784, picked.lat, 1e-6)
    }

    @Test
    fun aPlaceTheServerDoesNotServeIsShownButCannotBeConfirmed() {
        LocationKitUtils.getInstance().locationData.lastLocation =
            Location("gps").apply { latitude = 19.0760; longitude = 72.8777 }
        val intent = NewUserLocationActivity.createIntent(RuntimeEnvironment.getApplication(), NewUserLocationInitConfig("s2"))
        val activity = Robolectric.buildActivity(NewUserLocationActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<NewUserLocationFragment>().single()
        waitFor { fragment.viewModel.getViewState().mapData.value != null }
        assertFalse(fragment.binding.bottomButton.isEnabled)
        assertEquals(19.0760, fragment.map.cameraPosition.target.latitude, 1e-6)
    }
}
