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
import com.application.zomato.activities.searchplace.recyclerview.LocationItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search-place screen: its current-location row fetches the device's fix and ends the screen with it; a predicted place's row ends it with that place. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchPlaceActivityTest {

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
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    @Test
    fun theCurrentLocationRowEndsTheScreenWithTheDevicesFix() {
        val manager = gpsOn()
        val activity = Robolectric.buildActivity(SearchPlaceActivity::class.java).setup().get()
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        shadowOf(Looper.getMainLooper()).idle()

        list.getChildAt(0).performClick()
        simulateFix(manager)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(12.97, shadowOf(activity).resultIntent.getDoubleExtra(SearchPlaceActivity.EXTRA_LATITUDE, 0.0), 0.0)
        assertEquals(77.59, shadowOf(activity).resultIntent.getDoubleExtra(SearchPlaceActivity.EXTRA_LONGITUDE, 0.0), 0.0)
    }

    @Test
    fun aPredictedPlaceTappedBeforeTheFixEndsTheScreenWithItAndTheFixIsDropped() {
        val manager = gpsOn()
        val activity = Robolectric.buildActivity(SearchPlaceActivity::class.java).setup().get()
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        activity.adapter.items.add(LocationItem())
        activity.adapter.notifyItemInserted(1)
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        list.getChildAt(0).performClick()
        list.getChildAt(1).performClick()
        simulateFix(manager)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertFalse(shadowOf(activity).resultIntent.hasExtra(SearchPlaceActivity.EXTRA_LATITUDE))
    }
}
