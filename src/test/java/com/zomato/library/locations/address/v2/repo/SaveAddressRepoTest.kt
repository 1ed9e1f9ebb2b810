/*
 * Tests the save-address step's SaveAddressRepo against AppServer. save() builds a repo around a
 * starter config whose map config holds the given place, adds a floor detail, and makes the calls
 * that lead to the save. It then polls the load state while it is LOADING. A place yields LOADED,
 * an address titled "Home" and the same id the server recorded. A null place makes the server
 * refuse, giving FAILED and the location_search_failed error event.
 */
package com.zomato.library.locations.address.v2.repo

import android.os.Looper
import com.application.zomato.R
import com.google.gson.Gson
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.network.LoadState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Endpoints
import testsupport.AppServerRule

/** The save-address step saving through the app's service to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SaveAddressRepoTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * The place reaches the repo only through the map config of the starter config; a null place
     * means the request has no location.
     */
    private fun save(location: ZomatoLocation?): SaveAddressRepo {
        val repo = SaveAddressRepo(LocationSearchActivityStarterConfig(mapConfig = LocationSearchActivityStarterConfig.MapConfig(location)))
        repo.updateLocationText("floor", "2nd floor")
        repo.startTimer()
        repo.uploadAudio(repo.getAudioMap(), false)
        val end = System.currentTimeMillis() + 10_000
        // The loop waits only while the state equals LOADING, so it ends as soon as the save
        // reports any other state, or after 10 s.
        while (repo.getLoadState().value == LoadState.LOADING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return repo
    }

    @Test
    fun thePlaceIsSavedUnderTheChosenTagOrTheSaveFails() {
        // The place is built from JSON with Gson, which fills fields such as lat, lon and the
        // display texts through their serialized names.
        val place = Gson().fromJson(
            """{"lat":12.9719,"lon":77.6412,"display_title":"Indiranagar","display_subtitle":"100 Feet Road"}""",
            ZomatoLocation::class.java,
        )
        val saved = save(place)
        assertEquals(LoadState.LOADED, saved.getLoadState().value)
        val address = saved.getAddressResult()!!.userAddress!!
        // The saved address comes back titled "Home", the tag the save used, while its subtitle is
        // the place's own display subtitle.
        assertEquals("Home", address.displayTitle)
        assertEquals("100 Feet Road", address.displaySubtitle)
        // The id the repo reports must equal the id of the last address the server recorded in
        // Endpoints.savedAddresses.
        assertEquals(address.id, Endpoints.savedAddresses.last().id)

        // Without a place the server refuses it: the step reports the failure.
        val failed = save(null)
        // The failure is reported through the load state and an error event holding a string
        // resource id, not as an exception.
        assertEquals(LoadState.FAILED, failed.getLoadState().value)
        assertEquals(R.string.location_search_failed, failed.getErrorEvent().value)
    }
}
