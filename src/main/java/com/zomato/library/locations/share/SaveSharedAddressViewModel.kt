/*
 * load asks the fetcher for the user's addresses, shared ones included, keeps the shared address
 * whose id matches, and fills title, buttonText and items from it. onSaveAddrButtonClicked then
 * posts that address's id to the service. loading is true while either request is pending. Results
 * reach the screen as events: a toast, followed by Close when the address is missing or has been
 * saved. Saving does nothing until a load has found the address.
 */
package com.zomato.library.locations.share

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.models.LocationActionData
import com.zomato.library.locations.useraddress.UserAddressFetcher
import com.zomato.library.locations.useraddress.UserAddressService
import com.zomato.library.locations.useraddress.UserAddressesResponse
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The save-shared-address sheet: the address someone shared with the user ([addressId]), shown as
 * a row under a title, and saving it among the user's own addresses on the server. The sheet
 * closes once it is saved, or when the address is no longer shared.
 */
class SaveSharedAddressViewModel(
    private val addressId: Int,
    private val fetcher: UserAddressFetcher = UserAddressFetcher(true),
    private val service: UserAddressService = RetrofitHelper.createService(UserAddressService::class.java, "Zomato"),
) : ViewModel() {

    /**
     * Needed because the constructor takes the id; the fetcher and service keep their defaults.
     * The cast is unchecked, so any class asked for gets this view model.
     */
    class Factory(private val addressId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SaveSharedAddressViewModel(addressId) as T
    }

    val loading = MutableLiveData(false)
    val title = MutableLiveData<String?>()
    val buttonText = MutableLiveData<String?>()
    val items = MutableLiveData<List<UniversalRvData>>()
    val events = SingleLiveEvent<SaveSharedAddressEvent>()

    /**
     * Null until a load finds the matching shared address; a failed load, or one that finds no
     * match, leaves it null.
     */
    private var address: UserAddress? = null

    /** Asks the server for the addresses shared with the user and shows the one shared here. */
    fun load() {
        loading.value = true
        fetcher.fetchUserAddresses(object : NetworkCallback<UserAddressesResponse> {
            override fun onSuccess(response: UserAddressesResponse) {
                loading.value = false
                // A missing user, a missing list or no matching id all give null. With shared ids
                // [3, 7] and addressId 7, the second address is kept; when ids are duplicated, the
                // first match wins.
                val shared = response.user?.sharedAddresses?.firstOrNull { it.id == addressId }
                if (shared == null) {
                    // Returns before any other value is set, so address stays null and saving
                    // stays inert.
                    events.value = SaveSharedAddressEvent.ShowToast(ResourceUtils.getString(R.string.location_shared_address_missing))
                    events.value = SaveSharedAddressEvent.Close
                    return
                }
                address = shared
                title.value = ResourceUtils.getString(R.string.location_shared_address_title)
                buttonText.value = ResourceUtils.getString(R.string.location_save_address)
                // One row, made from the address's display title and subtitle.
                items.value = listOf(LocationActionData(TextData(shared.displayTitle), TextData(shared.displaySubtitle)))
            }

            // Also reached on an error status, which the fetcher turns into a failure. The sheet
            // stays open with nothing loaded.
            override fun onFailure(t: Throwable) {
                loading.value = false
                events.value = SaveSharedAddressEvent.ShowToast(ResourceUtils.getString(R.string.location_search_failed))
            }
        })
    }

    fun onCloseButtonClicked() {
        events.value = SaveSharedAddressEvent.Close
    }

    /** Saves the shown address as the user's own; nothing happens before it has loaded. */
    fun onSaveAddrButtonClicked() {
        // Without a loaded address no request is sent and loading stays as it was.
        val shared = address ?: return
        loading.value = true
        service.saveSharedAddress(shared.id).enqueue(object : Callback<UserAddress> {
            override fun onResponse(call: Call<UserAddress>, response: Response<UserAddress>) {
                loading.value = false
                // A success status with no body counts as a failure.
                if (response.isSuccessful && response.body() != null) {
                    events.value = SaveSharedAddressEvent.ShowToast(ResourceUtils.getString(R.string.location_shared_address_saved))
                    events.value = SaveSharedAddressEvent.Close
                } else {
                    events.value = SaveSharedAddressEvent.ShowToast(ResourceUtils.getString(R.string.location_search_failed))
                }
            }

            // The sheet stays open and address is kept, so another tap retries the save.
            override fun onFailure(call: Call<UserAddress>, t: Throwable) {
                loading.value = false
                events.value = SaveSharedAddressEvent.ShowToast(ResourceUtils.getString(R.string.location_search_failed))
            }
        })
    }
}
