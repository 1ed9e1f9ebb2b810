/*
 * Asks the confirm-location step's LocationFetcherImpl about map points and reads the answers
 * AppServer gives. The callback-based calls are turned into plain return values by await, which
 * drains the main looper until a callback fires or 10 s pass. One point resolves to a place with
 * its pin info and footer, and another gets "failed" with no location but still a footer. The
 * predicted address is found only beside one of the user's own addresses.
 */
package com.zomato.library.locations.address.v2.network

import android.os.Looper
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.ResponseCallback
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule

/** The confirm-location step's questions about a map point, through its service to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LocationFetcherImplTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * result holds either the response or the Throwable from onFailure. If neither arrives before
     * the deadline it stays null, and the elvis throws "no answer".
     */
    private fun <T> await(ask: (ResponseCallback<T>) -> Unit): T {
        var result: Any? = null
        ask(object : ResponseCallback<T> {
            override fun onSuccess(response: T) { result = response }
            override fun onFailure(t: Throwable) { result = t }
        })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("UNCHECKED_CAST")
        return result as? T ?: throw AssertionError("no answer: $result")
    }

    @Test
    fun pinPointIsResolvedToItsPlaceOrToNotDeliveringHere() {
        val fetcher = LocationFetcherImpl()
        // A point inside the served area resolves to a place whose latitude matches the one sent.
        val near = await<LocationFromLatLngResponse> { fetcher.fetchLocationFromLatLng(ZLatLng(12.9790, 77.6400), it) }
        assertEquals("success", near.status)
        assertEquals("Indiranagar", near.location!!.entityName)
        assertEquals(12.9790, near.location!!.latLng.latitude, 1e-6)
        assertEquals("Bengaluru", near.pinLocationInfo!!.subtitle!!.text)
        assertEquals("Delivering to Indiranagar", near.mapFooter!!.title!!.text)

        // A point outside it still answers normally: status "failed", a null location, and a
        // footer text explaining it.
        val away = await<LocationFromLatLngResponse> { fetcher.fetchLocationFromLatLng(ZLatLng(19.0760, 72.8777), it) }
        assertEquals("failed", away.status)
        assertNull(away.location)
        assertEquals("We are not delivering here yet", away.mapFooter!!.title!!.text)
    }

    @Test
    fun predictedAddressIsTheUsersOwnAddressNearThePoint() {
        val fetcher = LocationFetcherImpl()
        // The point beside the user's saved address predicts that address, titled "Home".
        val home = await<PredictedAddressResponse> { fetcher.fetchPredictedAddress(ZLatLng(12.9753, 77.6051), it) }
        assertEquals("Home", home.address!!.displayTitle)
        // A shared address is not the user's own: none is predicted beside it.
        assertNull(await<PredictedAddressResponse> { fetcher.fetchPredictedAddress(ZLatLng(12.9784, 77.6408), it) }.address)
    }
}
