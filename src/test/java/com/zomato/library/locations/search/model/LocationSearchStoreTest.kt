/*
 * Tests LocationSearchStore's saved-address loading against the server behind AppServerRule. Each
 * call to store() builds a new store from a fresh fetcher, search fetcher and default config.
 * awaitLoaded polls a test-chosen condition, then idles once more and asserts the load state is
 * Pair(1, LOADED). The first store's fetch fills its live data and writes the initial display
 * count to preferences. After AppServer.stop, a second store shows the cached rows before fetching
 * and still reports LOADED with them afterwards.
 */
package com.zomato.library.locations.search.model

import android.os.Looper
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.search.api.LocationSearchResultsFetcherImpl
import com.zomato.library.locations.useraddress.UserAddressFetcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.AppServerRule

/** The picker's saved addresses: fetched through UserAddressesCallback, cached, and replayed on a failure. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LocationSearchStoreTest {

    @get:Rule
    val server = AppServerRule()

    private fun store() = LocationSearchStore(UserAddressFetcher(true), LocationSearchResultsFetcherImpl(), LocationSearchActivityStarterConfig())

    /** Waits for [done], the last step the callback takes. */
    private fun awaitLoaded(store: LocationSearchStore, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The final idle runs whatever was posted after the condition flipped, so the load state
        // is settled before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Pair(1, LoadState.LOADED), store.loadStateLiveData.value)
    }

    @Test
    fun savedAddressesAreFetchedCachedAndReplayedWhenTheServerIsGone() {
        val store = store()
        store.fetchUserAddresses()
        // The preference is read with a default of -1, so any other value means the fetch has
        // written it.
        awaitLoaded(store) { BasePreferencesManager.getInt("CACHED_USER_INITIAL_DISPLAY_COUNT", -1) != -1 }
        assertEquals(listOf("Home", "Work"), store.addressesLiveData.value!!.map { it.displayTitle })
        // All three addresses are kept, but only two go to the main list, while "Parents" is
        // listed as shared.
        assertEquals(3, store.allAddresses.value!!.size)
        assertEquals(listOf("Parents"), store.sharedAddresses!!.map { it.displayTitle })
        assertNull(store.pinnedAddressConfigLiveData.value)
        assertEquals(2, store.initialDisplayCount)
        // The count of 2 is also stored in preferences, where a later store reads it.
        assertEquals(2, BasePreferencesManager.getInt("CACHED_USER_INITIAL_DISPLAY_COUNT", -1))

        // A later picker starts from the cache; with the server gone, the cached rows are shown.
        AppServer.stop()
        val offline = store()
        // The new store shows the cached rows as soon as it is built, before any fetch.
        assertEquals(listOf("Home", "Work"), offline.addressesLiveData.value!!.map { it.displayTitle })
        offline.fetchUserAddresses()
        // With the server gone, the published search result is used as the done signal, and the
        // load state must still end as LOADED.
        awaitLoaded(offline) { offline.searchResultLiveData.value != null }
        val shown = offline.searchResultLiveData.value!!
        assertEquals(listOf("Home", "Work"), shown.addressItems.map { it.title })
        // The cached rows keep their city id.
        assertEquals(4, shown.addressItems.first().location!!.city.id)
    }
}
