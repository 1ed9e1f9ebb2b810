/*
 * Drives one CurrentLocationView through three states by calling setData again after changing what
 * the view reads from the device: first with no location permission, then with both location
 * permissions and the GPS provider on, then with isLocationLoading set. Each step checks the title
 * and which of the call-to-action button, next icon and subtitle are visible. The test therefore
 * relies on setData re-reading permission and provider state on each call.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.Manifest
import android.app.Application
import android.location.LocationManager
import android.view.View
import com.zomato.library.locations.search.recyclerview.data.CurrentLocationItemDataV2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The current-location row tells what keeps the device location from being used, else offers it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CurrentLocationViewTest {

    @Test
    fun rowFollowsPermissionAndProviders() {
        val app: Application = RuntimeEnvironment.getApplication()
        val view = CurrentLocationView(app, null) {}
        val data = CurrentLocationItemDataV2(subtitle = "Indiranagar, Bengaluru")

        view.setData(data)
        assertEquals("Location permission not enabled", view.titleText.text.toString())
        assertEquals(View.VISIBLE, view.ctaButton.visibility)
        assertEquals(View.GONE, view.nextIcon.visibility)

        // Both permissions and the GPS provider are switched on before the second setData with the
        // same data. The row then moves from the permission prompt to offering the current
        // location with the data's subtitle.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        view.setData(data)
        assertEquals("Use current location", view.titleText.text.toString())
        assertEquals("Indiranagar, Bengaluru", view.subtitleText.text.toString())
        assertEquals(View.VISIBLE, view.nextIcon.visibility)
        assertEquals(View.GONE, view.ctaButton.visibility)

        // copy keeps the subtitle but sets isLocationLoading. The loading title hides the subtitle
        // and the next icon even though permission and provider are still enabled.
        view.setData(data.copy(isLocationLoading = true))
        assertEquals("Detecting your location…", view.titleText.text.toString())
        assertEquals(View.GONE, view.subtitleText.visibility)
        assertEquals(View.GONE, view.nextIcon.visibility)
    }
}
