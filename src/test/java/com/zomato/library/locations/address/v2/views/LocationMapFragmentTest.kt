package com.zomato.library.locations.address.v2.views

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchConfigUtils
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.waitFor

/** The picker's map step: where the camera settles, the confirm step asks the server which place is there and shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LocationMapFragmentTest {

    @Before
    fun startServer() {
        AppServer.start()
    }

    @After
    fun stopServer() {
        AppServer.stop()
    }

    @Test
    fun theCameraSettlingLooksUpThePlaceUnderThePin() {
        val start = ZomatoLocation().apply { lat = 28.6315; lon = 77.2167 }
        val config = LocationSearchActivityStarterConfig(mapConfig = LocationSearchActivityStarterConfig.MapConfig(start))
        val intent = Intent(RuntimeEnvironment.getApplication(), LocationSearchActivity::class.java)
            .putExtras(LocationSearchConfigUtils.toBundle(config))
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()
        activity.onEnterAnimationComplete()
        shadowOf(Looper.getMainLooper()).idle()
        val mapStep = activity.supportFragmentManager.fragments.filterIsInstance<LocationMapFragment>().single()
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmLocationFragment>().single()
        val title = confirm.requireView().findViewById<android.view.View>(R.id.header).findViewById<TextView>(R.id.title)

        mapStep.map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(12.9790, 77.6400)))

        waitFor { title.text.toString() == "Bengaluru" }
        assertEquals("Bengaluru", title.text.toString())
        val lookup = AppServer.received.last { it.path == "/gw/location/address" }
        assertEquals(12.9790, lookup.query["lat"]!!.toDouble(), 1e-6)
        assertEquals(77.6400, lookup.query["lon"]!!.toDouble(), 1e-6)
    }
}
