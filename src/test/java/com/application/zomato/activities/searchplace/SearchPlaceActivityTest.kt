package com.application.zomato.activities.searchplace

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** The search-place screen: its current-location row fetches the device's location and ends the screen with it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchPlaceActivityTest {

    private fun open(): SearchPlaceActivity {
        val activity = Robolectric.buildActivity(SearchPlaceActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun currentLocationRow(activity: SearchPlaceActivity) =
        (activity.findViewById<android.view.View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0).let { (it as RecyclerView).getChildAt(0) }

    @Test
    fun theCurrentLocationRowEndsTheScreenWithTheDevicesFix() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = open()
        val row = currentLocationRow(activity)
        assertEquals("Use my current location", (row as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text.toString() })

        row.performClick()
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 28.61; longitude = 77.21 })
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(28.61, shadowOf(activity).resultIntent.getDoubleExtra(SearchPlaceActivity.EXTRA_LATITUDE, 0.0), 1e-9)
    }

    @Test
    fun withLocationServicesOffTheScreenStaysOpen() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val activity = open()
        currentLocationRow(activity).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertTrue(activity.presenter.useCurrentLocation)
    }
}
