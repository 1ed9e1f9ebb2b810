/*
 * Drives the place-search activity under Robolectric with a shadow location manager. gpsOn grants
 * fine location and enables the GPS provider, simulateFix pushes a fix, and each test reads the
 * result the activity finishes with. Each test calls gpsOn before building the activity. The first
 * test taps the current-location row and expects the fix's coordinates back. The second types two
 * queries and waits with awaitRows for the adapter's count. It then taps the current-location row
 * and then a predicted place before the fix arrives, and expects the place to be the result.
 */
package com.application.zomato.activities.searchplace

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule

/** The search-place screen: its current-location row fetches the device's fix and ends the screen with it; typed text lists the predicted places, and a tapped one ends it with that place. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchPlaceActivityTest {

    @get:Rule
    val server = AppServerRule()

    /** Grants the location permission and turns GPS on; returns the location manager. */
    private fun gpsOn(): LocationManager {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return manager
    }

    /** The device's GPS reports a fix at 12.97, 77.59. */
    private fun simulateFix(manager: LocationManager) {
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.97; longitude = 77.59; accuracy = 10f; time = System.currentTimeMillis()
            // Both the wall-clock time and the elapsed-realtime stamp are set to now, so the fix
            // carries a current timestamp on both clocks.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    @Test
    fun theCurrentLocationRowEndsTheScreenWithTheDevicesFix() {
        val manager = gpsOn()
        val activity = Robolectric.buildActivity(SearchPlaceActivity::class.java).setup().get()
        val list = list(activity)
        // Runs whatever setup() left posted on the main looper before the first row is tapped.
        shadowOf(Looper.getMainLooper()).idle()

        // Child 0 is the current-location row. The tap comes before the fix, which only exists
        // once simulateFix runs below.
        list.getChildAt(0).performClick()
        simulateFix(manager)
        // Idling the main looper delivers the simulated fix and lets the activity finish with it.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The delta 0.0 demands exactly the doubles set in simulateFix, so any rounding of the fix
        // fails here.
        assertEquals(12.97, shadowOf(activity).resultIntent.getDoubleExtra(SearchPlaceActivity.EXTRA_LATITUDE, 0.0), 0.0)
        assertEquals(77.59, shadowOf(activity).resultIntent.getDoubleExtra(SearchPlaceActivity.EXTRA_LONGITUDE, 0.0), 0.0)
    }

    @Test
    fun typedTextListsThePredictedPlacesAndATappedOneEndsTheScreenWithItWhileTheFixIsDropped() {
        val manager = gpsOn()
        val activity = Robolectric.buildActivity(SearchPlaceActivity::class.java).setup().get()
        val list = list(activity)
        // "zz" is expected to match nothing, leaving only the current-location row (count 1). "an"
        // then adds two predicted places, for 3 rows.
        activity.searchInput.setText("zz")
        awaitRows(activity, 1)
        activity.searchInput.setText("an")
        awaitRows(activity, 3)
        // The list is measured and laid out by hand at 1080×1920 so the RecyclerView creates child
        // views for the new rows. Child 1 is then the first predicted place.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals("Indiranagar", ((list.getChildAt(1) as ViewGroup).getChildAt(0) as TextView).text.toString())

        // The current-location tap starts a fix request, and the tap on child 2, the second
        // predicted place, follows before any fix exists. The fix simulated afterwards must not
        // replace the chosen place in the result.
        list.getChildAt(0).performClick()
        list.getChildAt(2).performClick()
        simulateFix(manager)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Koramangala", shadowOf(activity).resultIntent.getStringExtra(SearchPlaceActivity.EXTRA_PLACE_NAME))
        // 12.9352 is the place's own latitude, not the 12.97 of the simulated fix, which shows the
        // fix was dropped.
        assertEquals(12.9352, shadowOf(activity).resultIntent.getDoubleExtra(SearchPlaceActivity.EXTRA_LATITUDE, 0.0), 0.0)
    }

    /**
     * Takes the RecyclerView as the second child of the content view's first child. Any change to
     * the screen's child order breaks this lookup.
     */
    private fun list(activity: SearchPlaceActivity) =
        (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as RecyclerView

    /** Waits for the search's answer: the list holds [count] rows, the current-location row first. */
    private fun awaitRows(activity: SearchPlaceActivity, count: Int) {
        // Polls with real 20 ms sleeps, idling the main looper each time, for at most 10 seconds.
        // The loop ends as soon as the adapter's item count equals count.
        val end = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (activity.adapter.itemCount != count && System.currentTimeMillis() < end)
        // A further 100 ms sleep and idle lets any late update land, so the assertion sees a
        // settled count.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        // On a timeout the loop just stops, and this assertion is what reports the wrong count.
        assertEquals(count, activity.adapter.itemCount)
    }
}
