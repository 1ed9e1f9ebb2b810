/*
 * Applies the user-addresses network result to a LocationSearchStore. Both outcomes post a (1,
 * LOADED) load state. Success copies addresses, the pinned config, shared addresses and the
 * initial display count into the store and preferences. Failure re-pushes the store's current
 * addresses, and a success without an address list goes through onFailure too.
 */
package com.zomato.library.locations.search.model

import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.NetworkCallback
import com.zomato.library.locations.useraddress.UserAddressesResponse

class UserAddressesCallback(val viewModel: LocationSearchStore) :
    NetworkCallback<UserAddressesResponse> {
    override fun onFailure(error: Throwable?) {
        viewModel.loadStateLiveData.postValue(
            Pair(
                1,
                LoadState.LOADED
            )
        )
        // let runs even when the LiveData holds null; the elvis then hands updateAddresses an
        // empty list.
        viewModel.addressesLiveData.value.let {
            viewModel.updateAddresses(it ?: listOf())
        }
    }

    override fun onSuccess(response: UserAddressesResponse) {
        val result = response

        viewModel.loadStateLiveData.postValue(
            Pair(
                1,
                LoadState.LOADED
            )
        )

        viewModel.allAddresses.postValue(result.addresses)

        // With no user or no config, null is posted and Gson's JSON for null is cached, so a stale
        // config is overwritten.
        result.user?.pinnedAddressConfig?.let {
            viewModel.pinnedAddressConfigLiveData.postValue(it)
            BasePreferencesManager.putString(
                "CACHED_PINNED_ADDRESSES_CONFIG",
                CommonsKitHelper.gson.toJson(it)
            )
        } ?: run {
            viewModel.pinnedAddressConfigLiveData.postValue(null)
            BasePreferencesManager.putString(
                "CACHED_PINNED_ADDRESSES_CONFIG",
                CommonsKitHelper.gson.toJson(null)
            )
        }

        viewModel.sharedAddresses = result.user?.sharedAddresses

        result.user?.addresses?.let { addressList ->
            result.user?.noOfAddrShownInitially?.takeIf {
                it > 0
            }?.let {
                viewModel.initialDisplayCount = it
            }
            viewModel.addressesLiveData.postValue(addressList)
            LocationSearchStore.cacheAddresses(addressList)
            BasePreferencesManager.putInt(viewModel.initialDisplayCount, "CACHED_USER_INITIAL_DISPLAY_COUNT")
        } ?: onFailure(Throwable())
    }
}
