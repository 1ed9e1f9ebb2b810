/*
 * Tests LocationSearchResultsFetcherImpl against the server behind AppServerRule. The search
 * helper turns the callback API into a return value: it pumps the main looper every 10 ms for up
 * to 10 s, returns the SearchResult or the Throwable that arrived, and throws AssertionError if
 * neither came. One test checks matching, the fields of a found place, and empty answers.
 */
package com.zomato.library.locations.search.api

import android.os.Looper
import com.zomato.commons.network.NetworkCallback
import com.zomato.library.locations.search.model.SearchResult
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule

/** The picker's place search through its service to the stand-in server and back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LocationSearchResultsFetcherTest {

    @get:Rule
    val server = AppServerRule()

    private fun search(fetcher: LocationSearchResultsFetcherImpl, query: String): Any {
        // Holds whichever callback fires, so a failure comes back as the Throwable and the test's
        // cast to SearchResult then fails.
        var result: Any? = null
        fetcher.fetchResults(query, object : NetworkCallback<SearchResult> {
            override fun onSuccess(response: SearchResult) { result = response }
            override fun onFailure(t: Throwable) { result = t }
        })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: throw AssertionError("no answer")
    }

    @Test
    fun searchFindsCitiesAndLocalitiesAsLocations() {
        val fetcher = LocationSearchResultsFetcherImpl()
        // Surrounding spaces are ignored and a part of a word matches, so " nagar " finds exactly
        // "Indiranagar".
        val found = search(fetcher, " nagar ") as SearchResult
        assertEquals(listOf("Indiranagar"), found.searchItems.map { it.title })
        val place = found.searchItems.single().location!!
        assertEquals(202, place.entityId)
        assertEquals("subzone", place.entityType)
        assertEquals(4, place.city.id)
        assertEquals(12.9784, place.latLng.latitude, 1e-6)

        // Upper-case "BENG" still finds "Bengaluru".
        assertEquals(listOf("Bengaluru"), (search(fetcher, "BENG") as SearchResult).searchItems.map { it.title })
        // Nothing matches, or nothing was typed: an empty result, not a failure.
        assertEquals(0, (search(fetcher, "Atlantis") as SearchResult).searchItems.size)
        assertEquals(0, (search(fetcher, "  ") as SearchResult).searchItems.size)
    }
}
