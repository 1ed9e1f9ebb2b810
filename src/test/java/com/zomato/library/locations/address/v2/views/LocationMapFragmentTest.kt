/*
 * Robolectric tests that drive LocationSearchActivity's map and confirm steps against the server
 * behind AppServerRule, whose incoming requests they read from AppServer.received. openPicker
 * starts the picker directly at a fixed point. pickerFromTheHome instead builds HomeActivity, taps
 * its header and builds the picker from the intent the home started. useCurrentLocation then
 * grants location permissions, enables GPS, taps "Use current location", feeds a fix and waits for
 * the address lookup. ZomatoLocationManager.currentLocation and the home repository's live data
 * are process-wide, so they are cleared before the home is built and again after every test. The
 * gesture tests hand-build MotionEvents and dispatch them to the map view inside
 * CustomMapFragment.
 */
package com.zomato.library.locations.address.v2.views

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeRepoProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.ui.CustomMapFragment
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchConfigUtils
import com.zomato.library.locations.ZomatoLocationManager
import com.zomato.library.locations.search.recyclerview.views.CurrentLocationView
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.AppServerRule
import testsupport.await
import testsupport.waitFor
import java.time.Duration
import kotlin.math.ln

/**
 * The picker's map step: where the camera settles, the confirm step asks the server which place is
 * there and shows it; "Use current location" (from the home's header) opens both at the device's fix,
 * and confirming makes the place there the home's; the map view's own pinch and double-tap zoom.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LocationMapFragmentTest {

    /**
     * The server rule wraps each test, and the assertions below count the requests it recorded in
     * AppServer.received.
     */
    @get:Rule
    val server = AppServerRule()

    /**
     * Starts the picker on its own, without the home, with a map config whose start place is a
     * fixed point.
     */
    private fun openPicker(): LocationSearchActivity {
        val start = ZomatoLocation().apply { lat = 28.6315; lon = 77.2167 }
        val config = LocationSearchActivityStarterConfig(mapConfig = LocationSearchActivityStarterConfig.MapConfig(start))
        val intent = Intent(RuntimeEnvironment.getApplication(), LocationSearchActivity::class.java)
            .putExtras(LocationSearchConfigUtils.toBundle(config))
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()
        // Called by hand so that anything the activity holds back until its enter animation
        // finishes runs now.
        activity.onEnterAnimationComplete()
        // Drains the work posted on the main looper, such as fragment transactions, so callers
        // find the map and confirm steps already attached.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @After
    fun forgetThePlace() {
        // Both stores outlive a single test, so a place picked here would otherwise leak into the
        // next test.
        ZomatoLocationManager.currentLocation = null
        HomeRepoProvider.getRepository().homeLiveData.value = null
    }

    /** The header of the home's first tab. */
    private fun header(home: HomeActivity) = (home.pagerAdapter?.getFragment(0) as? TabsFragment)?.locationSnippet

    /** The launcher's home of Bengaluru, its header tapped: the picker it opens. */
    private fun pickerFromTheHome(): Pair<HomeActivity, LocationSearchActivity> {
        // A city id is put in preferences before the home is built, and the home is then awaited
        // until its header names Bengaluru.
        com.zomato.commons.helpers.BasePreferencesManager.putInt(4, "city_id")
        ZomatoLocationManager.currentLocation = null
        HomeRepoProvider.getRepository().homeLiveData.value = null
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        await { header(home)?.title?.text?.toString() == "Bengaluru" }
        header(home)!!.locationContainer.performClick()
        // The header tap starts the picker for a result. Its intent is checked for the request
        // code and then reused to build the picker, so the picker gets the config the home sent.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(17011, started.requestCode)
        return home to Robolectric.buildActivity(LocationSearchActivity::class.java, started.intent).setup().get()
    }

    /** The picker the home opens, "Use current location" tapped with the device's fix at [lat], [lon]. */
    private fun useCurrentLocation(lat: Double, lon: Double, activity: LocationSearchActivity): LocationSearchActivity {
        val app = RuntimeEnvironment.getApplication()
        // The permissions and the enabled GPS provider are both set up before the tap, so the
        // location request it makes can be answered by the simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Cleared here, so every later count covers only the requests made after the
        // current-location tap. That is why exactly one "/gw/home" is expected once the place is
        // picked.
        AppServer.received.clear()
        activity.onEnterAnimationComplete()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<LocationSearchFragment>().single().binding.recyclerView
        // The list is laid out by hand at 1080×1920 so that its rows are bound as children and the
        // current-location row can be found among them.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CurrentLocationView>().single()
        assertEquals("Use current location", row.titleText.text.toString())
        row.findViewById<android.view.View>(R.id.current_location_parent_container).performClick()
        // The fix arrives after the tap, stamped with the current time and 5 m accuracy, at the
        // coordinates the caller passed.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; accuracy = 5f; time = System.currentTimeMillis() })
        // The address lookup request is the sign that the fix was taken. The extra second of
        // idling lets delayed UI work settle before the caller asserts.
        await { AppServer.received.any { it.path == "/gw/location/address" } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /**
     * Returns the confirm step added last when more than one is in the back stack.
     */
    private fun confirmStep(activity: LocationSearchActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ConfirmLocationFragment>().last()

    @Test
    fun theCurrentLocationIsConfirmedOnTheMapAsTheHomesPlace() {
        val (home, activity) = pickerFromTheHome()
        useCurrentLocation(12.9790, 77.6400, activity)
        // Both the map and the add-address container must be visible once the fix has been used.
        assertEquals(android.view.View.VISIBLE, activity.binding.mapContainer.visibility)
        assertEquals(android.view.View.VISIBLE, activity.binding.addAddressContainer.visibility)
        // One confirm step, which names the place the server finds under the pin, asked once.
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<ConfirmLocationFragment>().size)
        val confirm = confirmStep(activity).requireView()
        val title = confirm.findViewById<android.view.View>(R.id.header).findViewById<TextView>(R.id.title)
        await { title.text.toString() == "Indiranagar" }
        assertTrue(title.isShown)
        // The map follows the fix: the pin stands on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After two more seconds, the camera target matches the fix's latitude of 12.9790.
        assertEquals(12.9790, mapStep(activity).map.cameraPosition.target.latitude, 1e-6)
        assertEquals(1, AppServer.received.count { it.path == "/gw/location/address" })
        val button = confirm.findViewById<android.view.View>(R.id.button_save_address)
        assertTrue(button.isEnabled)

        button.performClick()
        await { activity.isFinishing }
        // The picker returns its pick as a serializable ZomatoLocation under
        // "extra_zomato_location".
        val picked = shadowOf(activity).resultIntent.getSerializableExtra("extra_zomato_location") as ZomatoLocation
        assertEquals("Indiranagar", picked.displayTitle)
        assertEquals(12.9790, picked.entityLatitude, 1e-6)
        // The picker's result is handed to the home by hand, along with the intent it was started
        // with.
        shadowOf(home).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // The home's header names the place and its feed loads there.
        await { header(home)?.title?.text?.toString() == "Indiranagar" && AppServer.received.any { it.path == "/gw/home/feed" && it.query["page"] == "1" } }
        // The title moves to the locality while the subtitle keeps the city.
        assertEquals("Bengaluru", header(home)!!.subtitle.text.toString())
        assertEquals(1, AppServer.received.count { it.path == "/gw/home" })
        // From the first "/gw/home" request on, every page-0 feed request must carry one and the
        // same lat. The Double 12.9790 prints as "12.979", so that string is what the query holds.
        assertEquals(listOf("12.979"), AppServer.received.dropWhile { it.path != "/gw/home" }.filter { it.path == "/gw/home/feed" && it.query["page"] == "0" }.map { it.query["lat"] }.distinct())
        val list = (home.pagerAdapter?.getFragment(0) as TabsFragment).homeListFragment!!.recyclerView!!
        // The feed rows must actually be on screen, not just requested.
        assertTrue(list.childCount > 0 && list.isShown)
    }

    @Test
    fun aFixWhereNoCityDeliversShowsTheServersWordAndCannotBeConfirmed() {
        // The fix is at a point where, per this test, the server delivers to no city.
        val activity = useCurrentLocation(48.85, 2.35, pickerFromTheHome().second)
        val confirm = confirmStep(activity).requireView()
        val title = confirm.findViewById<android.view.View>(R.id.header).findViewById<TextView>(R.id.title)
        await { title.text.toString() == "We are not delivering here yet" }
        assertTrue(title.isShown)
        val button = confirm.findViewById<android.view.View>(R.id.button_save_address)
        // A place the server does not deliver to leaves the save button disabled.
        assertFalse(button.isEnabled)
        // The step's text stands over its button.
        assertTrue(IntArray(2).also(title::getLocationOnScreen)[1] + title.height <= IntArray(2).also(button::getLocationOnScreen)[1])
        // With nothing confirmed, the picker stays open.
        assertFalse(activity.isFinishing)
    }

    /**
     * Exactly one map step is expected, so single() fails if there are none or several.
     */
    private fun mapStep(activity: LocationSearchActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<LocationMapFragment>().single()

    @Test
    fun theCameraSettlingLooksUpThePlaceUnderThePin() {
        val activity = openPicker()
        val mapStep = mapStep(activity)
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmLocationFragment>().single()
        val title = confirm.requireView().findViewById<android.view.View>(R.id.header).findViewById<TextView>(R.id.title)

        // Moving the camera alone, without any tap, is what should trigger the lookup.
        mapStep.map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(12.9790, 77.6400)))

        waitFor { title.text.toString() == "Indiranagar" }
        assertEquals("Indiranagar", title.text.toString())
        // last() skips any lookup made for the start point and takes the one made after the move.
        // Its lat and lon query values must match the new camera target.
        val lookup = AppServer.received.last { it.path == "/gw/location/address" }
        assertEquals(12.9790, lookup.query["lat"]!!.toDouble(), 1e-6)
        assertEquals(77.6400, lookup.query["lon"]!!.toDouble(), 1e-6)
    }

    @Test
    fun theCurrentLocationButtonFetchesTheDevicesLocationForTheMapToFollow() {
        val mapStep = mapStep(openPicker())
        // A tap on the my-location button sets the map to follow the device and marks the location
        // as loading.
        mapStep.binding.myLocationV2.performClick()
        assertTrue(mapStep.followCurrentLocation)
        assertTrue(mapStep.isLocationLoading)
    }

    @Test
    fun theToolbarMovesBelowTheStatusBarAndKeepsItsPaddingWithoutOne() {
        val mapStep = mapStep(openPicker())
        // Sends the map step's view window insets that have only a top inset, of the given size.
        fun inset(top: Int) = mapStep.requireView().dispatchApplyWindowInsets(
            android.view.WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(0, top, 0, 0)).build())
        inset(72)
        assertEquals(72, mapStep.binding.mapToolbar.paddingTop)
        // A zero top inset afterwards must leave the 72 px padding from the earlier inset in
        // place.
        inset(0)
        assertEquals(72, mapStep.binding.mapToolbar.paddingTop)
    }

    /**
     * Builds a two-finger event with both fingers at y=300, mirrored around x=400. The span is
     * twice halfSpan, so halfSpan 200 puts the fingers at x=200 and x=600, a span of 400.
     */
    private fun twoFingers(action: Int, time: Long, halfSpan: Float): MotionEvent {
        val properties = Array(2) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(2) { i -> MotionEvent.PointerCoords().apply { x = 400f + (if (i == 0) -halfSpan else halfSpan); y = 300f; pressure = 1f; size = 1f } }
        // The event uses downTime 0 and eventTime time, two pointers, scale 1 and no meta state,
        // device, edge or source flags.
        return MotionEvent.obtain(0, time, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    @Test
    fun aPinchZoomsByTheBase155LogarithmOfTheSpansRatioWithTheMapsGesturesOff() {
        val mapStep = mapStep(openPicker())
        val mapView = (mapStep.childFragmentManager.findFragmentById(R.id.map) as CustomMapFragment).mapView
        val zoom = mapStep.map.cameraPosition.zoom

        // The first finger lands alone at x=250. The second is reported with ACTION_POINTER_DOWN
        // and pointer index 1 encoded into the action bits.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250f, 300f, 0))
        mapView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 150f))
        // Once two fingers are down, the map's own scroll gestures are turned off.
        assertFalse(mapStep.map.uiSettings.isScrollGesturesEnabled)
        // The first step of the pinch sets the span the next one is measured from.
        mapView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 20, 200f))
        // The span grows from 400 to 620, a ratio of 1.55.
        mapView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 120, 310f))

        // Here ln(1.55)/ln(1.55) is 1, so the camera must end exactly one zoom level above where
        // it started, within 1e-3.
        assertEquals(zoom + (ln(620.0 / 400.0) / ln(1.55)).toFloat(), mapStep.map.cameraPosition.zoom, 1e-3f)
    }

    @Test
    fun aDoubleTapZoomsInWithTheMapsGesturesOffUntilHalfASecondAfterTheLift() {
        val mapStep = mapStep(openPicker())
        val mapView = (mapStep.childFragmentManager.findFragmentById(R.id.map) as CustomMapFragment).mapView
        val zoom = mapStep.map.cameraPosition.zoom

        // Two taps: down at 0 ms and up at 50 ms, then down at 150 ms and up at 200 ms.
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to 0L, MotionEvent.ACTION_UP to 50L, MotionEvent.ACTION_DOWN to 150L, MotionEvent.ACTION_UP to 200L)) {
            // Events before 100 ms belong to the first tap and get downTime 0. The rest get the
            // second tap's downTime of 150.
            mapView.dispatchTouchEvent(MotionEvent.obtain(if (time < 100) 0 else 150, time, action, 200f, 200f, 0))
        }

        assertTrue(mapStep.map.cameraPosition.zoom > zoom)
        assertFalse(mapStep.map.uiSettings.isScrollGesturesEnabled)
        // The gestures stay off for 499 ms of looper time after the second tap. One more
        // millisecond, 500 in all, turns them back on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertFalse(mapStep.map.uiSettings.isScrollGesturesEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertTrue(mapStep.map.uiSettings.isScrollGesturesEnabled)
    }
}
