package com.application.zomato.activities.searchplace

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search-place screen: its current-location row fetches the device's fix and ends the screen with it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchPlaceActivityTest {

    @Test
    fun theCurrentLocationRowEndsTheScreenWithTheDevicesFix() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = Robolectric.buildActivity(SearchPlaceActivity::class.java).setup().get()
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        shadowOf(Looper.getMainLooper()).idle()

        list.getChildAt(0).performClick()
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.97; longitude = 77.59; accuracy = 10f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(12.97, shadowOf(activity).resultIntent.getDoubleExtra(SearchPlaceActivity.EXTRA_LATITUDE, 0.0), 0.0)
        assertEquals(77.59, shadowOf(activity).resultIntent.getDoubleExtra(SearchPlaceActivity.EXTRA_LONGITUDE, 0.0), 0.0)
    }
}
