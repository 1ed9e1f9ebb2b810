package com.zomato.library.locations.search.model

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.NetworkCallback
import com.zomato.library.locations.search.api.LocationSearchResultsFetcherImpl
import com.zomato.library.locations.useraddress.UserAddressFetcher

/**
 * The data of the picker's search list: the saved addresses (cached from the last fetch until a
 * fresh one arrives) and the places found for the query, combined in [searchResultLiveData].
 * Load states are posted per section: 1 for the addresses, 2 for the search.
 */
class LocationSearchStore(
    private val userAddressFetcher: UserAddressFetcher,
    private val searchResultsFetcher: LocationSearchResultsFetcherImpl,
    val config: LocationSearchActivityStarterConfig
) {
    val loadStateLiveData = MutableLiveData<Pair<Int, LoadState>>()

    val addressesLiveData = MutableLiveData<List<UserAddress>>(cachedAddresses())

    /** Every address the user may pick, shared ones included. */
    val allAddresses = MutableLiveData<List<UserAddress>?>()

    val pinnedAddressConfigLiveData = MutableLiveData<PinnedAddressConfig?>()

    val searchResultLiveData = MutableLiveData<SearchResult>()

    var sharedAddresses: List<UserAddress>? = null

    var initialDisplayCount: Int = BasePreferencesManager.getInt("CACHED_USER_INITIAL_DISPLAY_COUNT", SearchResult().defaultAddressCount)

    private var searchItems: List<LocationSearchItem> = emptyList()

    fun fetchUserAddresses() {
        loadStateLiveData.postValue(Pair(1, LoadState.LOADING))
        userAddressFetcher.fetchUserAddresses(UserAddressesCallback(this))
    }

    /** Shows [addresses] as the address rows, keeping the current search rows. */
    fun updateAddresses(addresses: List<UserAddress>) {
        publish(addresses)
    }

    fun onSearchQueryChanged(query: String) {
        loadStateLiveData.postValue(Pair(2, LoadState.LOADING))
        searchResultsFetcher.fetchResults(query, object : NetworkCallback<SearchResult> {
            override fun onSuccess(response: SearchResult) {
                searchItems = response.searchItems
                loadStateLiveData.postValue(Pair(2, if (searchItems.isEmpty() && query.isNotBlank()) LoadState.NO_CONTENT else LoadState.LOADED))
                publish(addressesLiveData.value.orEmpty())
            }

            override fun onFailure(t: Throwable) {
                loadStateLiveData.postValue(Pair(2, LoadState.FAILED))
            }
        })
    }

    private fun publish(addresses: List<UserAddress>) {
        searchResultLiveData.postValue(
            SearchResult(
                addressItems = addresses.map { LocationSearchItem(it.displayTitle, it.displaySubtitle, ZomatoLocationDataMapper.fromUserAddress(it)) },
                searchItems = searchItems,
                defaultAddressCount = initialDisplayCount
            )
        )
    }

    companion object {
        private const val KEY_ADDRESSES = "CACHED_USER_ADDRESSES"

        /** Keeps the addresses for the next start of the picker, shown before the fetch ends. */
        @JvmStatic
        fun cacheAddresses(addresses: List<UserAddress>) {
            BasePreferencesManager.putString(KEY_ADDRESSES, CommonsKitHelper.gson.toJson(addresses))
        }

        private fun cachedAddresses(): List<UserAddress> = try {
            CommonsKitHelper.gson.fromJson<List<UserAddress>>(
                BasePreferencesManager.getString(KEY_ADDRESSES, "[]"),
                object : TypeToken<List<UserAddress>>() {}.type
            ) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
