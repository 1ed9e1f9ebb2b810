/*
 * Calls UserAddressFetcher against the server held by AppServerRule, once without and once with
 * shared addresses. It checks the titles, city, entity id, counts and initial display count in the
 * parsed UserAddressesResponse. The fetch helper turns the callback into a return value by idling
 * the main looper until onSuccess or onFailure sets result.
 */
package com.zomato.library.locations.useraddress

import android.os.Looper
import com.zomato.commons.network.NetworkCallback
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule

/** The saved addresses through the app's service to the stand-in server and back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserAddressFetcherTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Loops for up to 10 seconds, idling the main looper each pass so posted callbacks run. A
     * Throwable from onFailure, or a timeout that leaves result null, fails the cast and is
     * reported as an AssertionError showing what came back.
     */
    private fun fetch(includeShared: Boolean): UserAddressesResponse {
        var result: Any? = null
        UserAddressFetcher(includeShared).fetchUserAddresses(object : NetworkCallback<UserAddressesResponse> {
            override fun onSuccess(response: UserAddressesResponse) { result = response }
            override fun onFailure(t: Throwable) { result = t }
        })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result as? UserAddressesResponse ?: throw AssertionError("no addresses: $result")
    }

    @Test
    fun savedAddressesComeWithTheirCityAndSharedOnesOnlyWhenAsked() {
        val own = fetch(false)
        assertEquals(listOf("Home", "Work"), own.user!!.addresses!!.map { it.displayTitle })
        assertEquals(0, own.user!!.sharedAddresses!!.size)
        val home = own.addresses!!.first()
        assertEquals("Bengaluru", home.city.name)
        assertEquals(4, home.entityId)

        val withShared = fetch(true)
        assertEquals(listOf("Parents"), withShared.user!!.sharedAddresses!!.map { it.displayTitle })
        // With shared addresses requested, the flat list grows to 3, one more than the two own
        // addresses.
        assertEquals(3, withShared.addresses!!.size)
        assertEquals(2, withShared.user!!.noOfAddrShownInitially)
    }
}
