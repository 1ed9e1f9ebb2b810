/*
 * Declares what the location search view model offers its screen, on top of the adapter's item
 * interactions. LiveData getters carry lasting state such as header, footer, messages and items.
 * SingleLiveEvent getters carry one-off signals like navigation, toasts, results and dismissal.
 * Command methods are called by the screen on user action.
 */
package com.zomato.library.locations.search.ui

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.recyclerview.RecyclerItemData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressSelection
import com.zomato.library.locations.address.v2.network.AddressLoadResult
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.model.NavigationModel
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

interface LocationSearchContract :
    LocationSearchAdapter.LocationSearchInteraction {
    fun getButtonData(): LiveData<ButtonData?>
    fun setSearchQuery(query: String)
    fun getErrorMessageEvent(): SingleLiveEvent<String>
    fun getToastMessageEvent(): SingleLiveEvent<String>
    fun getNavigationEvent(): SingleLiveEvent<NavigationModel>
    /**
     * Typed with LocationSearchViewModel's nested classes, so the contract depends on that view
     * model's types.
     */
    fun getSearchEvent(): SingleLiveEvent<LocationSearchViewModel.LocationSearchUiState>
    fun getResultCodeEvent(): SingleLiveEvent<Int>
    fun getLocationEvent(): SingleLiveEvent<ZomatoLocation>
    fun getAddressModelEvent(): SingleLiveEvent<AddressSelection>
    fun getConfirmLocationEvent(): SingleLiveEvent<ConfirmLocationFragment.InitModel>
    /**
     * Carries the confirm step's init model together with a raw Android Location.
     */
    fun getConfirmLocationPairEvent(): SingleLiveEvent<Pair<ConfirmLocationFragment.InitModel, Location>>
    fun isFullScreenMode(): Boolean
    fun onUserAddressSelected(address: UserAddress)
    fun onAddressSelected(addressResultModel: AddressResultModel)
    fun fetchData()
    fun refreshLocation()
    fun dismissScreen()
    fun getAddressTitle(): String
    fun getMapFooter(): LiveData<LocationMapFooter?>
    fun isSearchEnabled(): Boolean
    fun getHeaderData(): LiveData<TextData?>
    fun getHeaderTextPair(): LiveData<Pair<String, String>?>
    fun getMessageData(): LiveData<MessageData?>
    fun getSnackbarData(): LiveData<MessageData?>
    fun handleAddressResponse(addressesResponse: AddressLoadResult?)
    fun getPinnedAddressConfig(): PinnedAddressConfig?
    fun getSourceId(): Int?
    fun getRequestId(): Int?
    fun getSourceName(): String
    fun onLocationReceived(location: Location?, shouldNavigate: Boolean)
    fun setLocationFullScreen(isFullScreen: Boolean)
    fun getLocationFromLatLng(): LiveData<LocationFromLatLngResponse?>
    fun getLoadingEvent(): SingleLiveEvent<Boolean>
    fun getEvent(): SingleLiveEvent<LocationSearchViewModel.SearchEvent>
    fun getDismissEvent(): SingleLiveEvent<Boolean>
    fun getVisibilityEvent(): SingleLiveEvent<Boolean>
    /**
     * The Void? payload carries nothing, so observers react only to the event firing.
     */
    fun getRefreshEvent(): SingleLiveEvent<Void?>
    /**
     * Pair order is index then state, whereas showLoadState takes state then index.
     */
    fun getPageLoadState(): LiveData<kotlin.Pair<Int, LoadState>?>
    fun showLoadState(loadState: LoadState, index: Int)
    fun showMessage(message: String?)
    fun id(): String
    fun getPinLocationInfo(): LiveData<PinLocationInfo?>
    /**
     * Star-projected, so callers read values only as Any? and cannot set a typed value without a
     * cast. The same holds for the two mediators below.
     */
    fun getQueryLiveData(): MutableLiveData<*>
    fun getSearchTextLiveData(): MutableLiveData<String?>
    fun getItemsLiveData(): LiveData<RecyclerItemData?>
    fun getResultMediator(): MediatorLiveData<*>
    fun getMediatorData(): MediatorLiveData<*>
    /**
     * The event value and each member of the pair may be null, so observers must check all three.
     */
    fun getAddressResultEvent(): SingleLiveEvent<Pair<AddressResultModel?, ResultType?>?>
    /**
     * Has the same nullable pair shape as the address result, with a location in place of the
     * address.
     */
    fun getLocationResultEvent(): SingleLiveEvent<Pair<ZomatoLocation?, ResultType?>?>
    fun clearSearchState()
    fun onRetry()
}
