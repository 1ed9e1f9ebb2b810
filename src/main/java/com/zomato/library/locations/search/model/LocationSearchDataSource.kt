/*
 * Declares what a location-search screen can read and call. It offers observable LiveData and
 * SingleLiveEvent streams for load state, addresses, recent and previous searches, header, map
 * footer and pin info. It also offers flags and callbacks for clicks, search queries, retry,
 * clearing and address results. It extends UploadListener, so every implementer also takes those
 * upload callbacks. fetchUserAddresses is the only suspend member and must be called from a
 * coroutine.
 */
package com.zomato.library.locations.search.model

import android.content.Intent
import android.os.Handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.uploadManager.UploadListener
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.search.api.TopSearchSnippetV2
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

interface LocationSearchDataSource : UploadListener {

    val isSearchEnabled: Boolean

    val isLoading: Boolean

    val loadStateLiveData: LiveData<Pair<Int, LoadState>>

    /**
     * Nullable, so callers must treat null apart from an empty list.
     */
    val userAddresses: MutableList<UserAddress>?

    val buttonData: LiveData<ButtonData>

    val headerText: String

    val locationFromLatLng: LiveData<LocationFromLatLngResponse>

    val isEditMode: Boolean

    val isFetchingAddresses: Boolean

    val pinLocationInfo: LiveData<PinLocationInfo?>

    /**
     * Typed as MutableLiveData, unlike most streams here, so any holder of this interface can post
     * to it.
     */
    val recentSearchesLiveData: MutableLiveData<List<LocationSearchItem>>

    val isPinnedAddressEnabled: Boolean

    val viewEvent: SingleLiveEvent<LocationSearchViewModel.LocationSearchUiState>

    val resultType : ResultType

    val selectedAddressId: String?

    val sourceName: String?

    val activityStarterConfig: LocationSearchActivityStarterConfig

    val toastEvent: SingleLiveEvent<String>

    val isNetworkAvailable : Boolean

    val snackbarEvent: SingleLiveEvent<String>


    val messageLiveData: LiveData<MessageData>

    val errorLiveData: LiveData<MessageData>

    val locationButtonVisibility: Boolean

    /**
     * The Void? payload carries nothing, so only the emission itself matters.
     */
    val finishEvent: SingleLiveEvent<Void?>

    val isAddressJustSaved: Boolean

    /**
     * Mutable, so anything holding the interface can replace the address list observers see.
     */
    val addressesLiveData: MutableLiveData<List<UserAddress>>

    val handler: Handler

    /**
     * Both the list and the value are nullable, so observers must handle a posted null as well as
     * an empty list.
     */
    val previousSearchLiveData: MutableLiveData<ArrayList<LocationSearchItem>?>

    /**
     * A posted null is a valid value here, not only an unset one.
     */
    val pinnedAddressConfigLiveData: MutableLiveData<PinnedAddressConfig?>

    fun onItemClicked(item: LocationItemData)

    fun onItemLongClicked(address: LocationItemData)

    val errorMessageEvent: SingleLiveEvent<String?>

    val headerData: LiveData<TextData?>

    val navigationEvent: SingleLiveEvent<Intent?>

    val selectedItemEvent: SingleLiveEvent<LocationItemData?>

    val searchText: String

    val mapFooterLiveData: LiveData<LocationMapFooter?>

    /**
     * The whole pair may be null, so observers check it before reading either string.
     */
    val latLngPairLiveData: LiveData<Pair<String, String>?>

    fun onAddressResult(result: AddressResultModel)

    fun onSearchQueryChanged(query: String)

    fun clearSearch()

    fun refresh()

    fun isSameLocation(location: ZomatoLocation): Boolean

    fun onClear()

    fun onRetry()

    fun setHeaderVisibility(visibility: Int)

    /**
     * Suspends, so it cannot be called from plain UI callbacks without a coroutine scope.
     */
    suspend fun fetchUserAddresses()

    fun getSearchItemCount(): Int

    val isLocationPermissionGranted: Boolean

    val isButtonClicked: Boolean

    val isAddressSaved: Boolean

    val resId: Int?

    fun onItemSelected(item: LocationItemData)

    /**
     * Null and empty are distinct states for callers.
     */
    val topSearchSnippets : List<TopSearchSnippetV2>?
}
