package com.zomato.library.locations.search.ui

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.commons.ZLatLng
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressSelection
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressLoadResult
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.model.AddAddressResult
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData
import com.google.android.gms.maps.model.LatLngBounds

/**
 * The location picker's state across its steps (search list, map, confirm, save address), held
 * by [LocationSearchActivity] and read by its fragments. Picking ends the picker: a place goes out
 * through [locationDetectionState], a saved address through [addressLoadState].
 */
class LocationSearchPresenter(val config: LocationSearchActivityStarterConfig) : ViewModel() {

    class Factory(private val config: LocationSearchActivityStarterConfig) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LocationSearchPresenter(config) as T
    }

    val titleData = MutableLiveData<TextData>()
    val isKeyboardVisible = MutableLiveData<Boolean>(false)
    val selectedStepId = MutableLiveData<Int>()
    val navigateToMap = SingleLiveEvent<ZomatoLocation>()
    val mapDataResult = MutableLiveData<AddressLoadResult?>()
    val changeLocationEvent = SingleLiveEvent<Void?>()
    val searchBarConfig = MutableLiveData<SearchBarConfig>()
    val searchBarConfigData: MutableLiveData<SearchBarConfig> get() = searchBarConfig
    val selectedLocation = MutableLiveData<ZomatoLocation?>()
    val centerLatLng = MutableLiveData<ZLatLng?>()
    val headerInfo = MutableLiveData<HeaderInfo?>()
    val buttonData = MutableLiveData<ButtonData?>()
    val headerText = MutableLiveData<TextData?>()
    val latLngPair = MutableLiveData<Pair<*, *>?>()
    val messageEvent = SingleLiveEvent<MessageData?>()
    val snackbarEvent = SingleLiveEvent<MessageData?>()
    val mapFooter = MutableLiveData<LocationMapFooter?>()
    val searchClickEvent = SingleLiveEvent<Void?>()
    val closeSearchEvent = SingleLiveEvent<Void?>()
    val currentLocationEvent = SingleLiveEvent<Void?>()
    /** The device's fix for the map to show, and whether the confirm step opened for it (the map then moves at once). */
    val currentLocationFix = MutableLiveData<Pair<Location?, Boolean>?>()
    val refreshEvent = SingleLiveEvent<Void?>()

    /** The place picked, handed back to the caller. */
    val locationDetectionState = SingleLiveEvent<ZomatoLocation?>()

    /** The saved address picked, handed back to the caller. */
    val addressLoadState = SingleLiveEvent<AddressResultModel?>()
    val errorEvent = SingleLiveEvent<AddAddressResult>()
    val addressResult = MutableLiveData<AddressResultModel?>()
    val mapTitle = MutableLiveData<String?>()
    val addressDetails = MutableLiveData<AddressSelection?>()
    val updateAddressState = MutableLiveData<AddressSelection.AddressPicked?>()
    val confirmLocationInitModel = MutableLiveData<ConfirmLocationFragment.InitModel?>()
    val selectLocationConfig = MutableLiveData<LocationSearchActivityStarterConfig?>()
    val addressSelectedEvent = SingleLiveEvent<Unit?>()
    val newAddAddressEvent = SingleLiveEvent<Void?>()
    val snappingConfig = MutableLiveData<ZomatoLocation.SnappingConfig?>()
    val options = MutableLiveData<List<UniversalRvData>?>()
    val mapData = MutableLiveData<MapData?>()
    val mapBounds = MutableLiveData<LatLngBounds?>()
    val searchEnabled = MutableLiveData<Boolean>(true)

    // The confirm-location sheet's names for the sources above.
    val searchResultsLive get() = mapFooter
    val searchSubtitleLive get() = mapFooter
    val searchErrorLive get() = mapDataResult
    val searchSelectEvent get() = mapDataResult
    val searchLoadingLive get() = searchEnabled
    val searchStateLive get() = isKeyboardVisible
    val searchTitleLive get() = options
    val searchActionEvent get() = options
    val searchHintLive get() = mapTitle
    val searchDismissEvent get() = selectedStepId
    val searchFinishEvent get() = closeSearchEvent
    val searchResetEvent get() = refreshEvent
    val searchEmptyLive get() = newAddAddressEvent
    val searchPromptLive get() = messageEvent
    val searchPinLive get() = currentLocationEvent

    val isFullScreen: Boolean get() = config.isLocationFullScreen

    /** Whether the confirm step on screen belongs to the address flow. */
    var isAddressFlow: Boolean = false

    /** The picker's flow, handed to the save-address step. */
    val locationFlowType: String? get() = config.locationFlowType

    /** Picking a location (no address or map to start from) begins on the search list. */
    val isInsideDetect: Boolean get() = config.userAddress == null && config.mapConfig == null

    val confirmUserDismissOnAddAddress: Boolean get() = config.confirmUserDismissOnAddAddress

    /** Opened from the address book, the picker adds an address. */
    fun isAddAddressFlow(): Boolean = config.source == LocationSearchSource.ADDRESS_BOOK

    fun onAddressResult(result: AddressResultModel?) {
        addressResult.value = result
        addressLoadState.value = result
    }

    /** A place picked inside the picker opens its confirm step on the map. */
    fun onInternalLocationSelected(location: ZomatoLocation?) {
        location ?: return
        selectedLocation.value = location
        confirmLocationInitModel.value =
            ConfirmLocationFragment.InitModel(
                LocationSearchActivityStarterConfig(mapConfig = LocationSearchActivityStarterConfig.MapConfig(location), source = config.source),
                isAddAddressFlow(),
                confirmUserDismissOnAddAddress = confirmUserDismissOnAddAddress,
            )
    }

    /** A place picked for the caller ends the picker with it. */
    fun onExternalLocationSelected(location: ZomatoLocation?) {
        location ?: return
        selectedLocation.value = location
        locationDetectionState.value = location
    }

    fun onAddressPicked(selection: AddressSelection.AddressPicked) {
        updateAddressState.value = selection
        addressDetails.value = selection
    }

    fun onCurrentLocationClick() {
        currentLocationEvent.value = null
    }

    /**
     * The device's location came in after the current-location row was picked; [confirmShown]
     * tells whether the confirm step opened for it. The map centres on it, and the place where it
     * settles is asked for once.
     */
    fun onCurrentLocationFetched(location: Location?, confirmShown: Boolean) {
        currentLocationFix.value = Pair(location, confirmShown)
    }

    fun onButtonUpdated(data: ButtonData?) {
        buttonData.value = data
    }

    fun onPairReceived(pair: Pair<*, *>) {
        latLngPair.value = pair
    }

    fun showText(data: TextData) {
        headerText.value = data
    }

    fun onEventTriggered() {
        refreshEvent.value = null
    }

    fun showMessage(data: MessageData?) {
        messageEvent.value = data
    }

    fun showSnackbar(data: MessageData?) {
        snackbarEvent.value = data
    }

    fun setHeaderInfo(info: HeaderInfo?) {
        headerInfo.value = info
    }

    fun setCenterLatLng(latLng: ZLatLng?) {
        centerLatLng.value = latLng
    }

    fun handleSearchClick() {
        searchClickEvent.value = null
    }

    fun closeSearch() {
        closeSearchEvent.value = null
    }

    /** The map step hands back the place its pin stands on. */
    fun updateLocation(latLng: ZLatLng?) = setCenterLatLng(latLng)

    // The confirm step's names for the members above.
    fun onCurrentLocation() = onCurrentLocationClick()
    fun showButton(data: ButtonData?) = onButtonUpdated(data)
    fun showAddressResult(result: AddressResultModel) = onAddressResult(result)
    fun showErrorMessage(data: MessageData?) = showSnackbar(data)
    fun clearSearch() = closeSearch()
    fun onLocationSelected(location: ZomatoLocation) = onExternalLocationSelected(location)
    fun onLatLngPicked(latLng: ZLatLng?) = setCenterLatLng(latLng)

    // The confirm step's state for the map step.
    fun setSnappingConfig(config: ZomatoLocation.SnappingConfig) { snappingConfig.value = config }
    fun showOptions(list: List<UniversalRvData>?) { options.value = list }
    fun updateMapData(data: MapData?) { mapData.value = data }
    fun zoomToBounds(bounds: LatLngBounds?) { mapBounds.value = bounds }
    fun setSearchEnabled(enabled: Boolean) { searchEnabled.value = enabled }

    companion object {
        /** Whether the confirm step opens with the map shown. */
        @JvmField
        var showMapOnConfirm: Boolean = true

        /** Whether the confirm step offers the address form. */
        @JvmField
        var addressFormEnabled: Boolean = true
    }
}
