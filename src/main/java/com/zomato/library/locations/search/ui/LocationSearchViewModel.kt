/*
 * Runs the search list behind the location picker and turns the user's taps into one-shot events
 * for its fragment. The typed query decides what the list shows. setSearchQuery stores it and,
 * when it is not blank, hands it to the store. The store's address and search-result LiveData feed
 * itemsLiveData, which rebuilds every row through buildItems. A tap on the current-location row
 * goes through refreshLocation, then the device fetcher, then onLocationReceived, which opens the
 * confirm step or hands out a place. Picked rows leave through locationEvent, addressResultEvent
 * or locationResultEvent. Edit, delete and share all leave through addressModelEvent, told apart
 * by a tag string.
 */
package com.zomato.library.locations.search.ui

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.DeviceLocationCommunicator
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.library.locations.gps.LocationFetcherConfigProvider
import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.android.zcommons.recyclerview.RecyclerItemData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.address.init.AddressFormSourceMapper
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressSelection
import com.zomato.library.locations.address.v2.network.AddressLoadResult
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.library.locations.search.model.LocationSearchItem
import com.zomato.library.locations.search.model.LocationSearchStore
import com.zomato.library.locations.search.model.NavigationModel
import com.zomato.library.locations.search.model.SearchResult
import com.zomato.library.locations.search.recyclerview.data.CurrentLocationItemDataV2
import com.zomato.library.locations.search.recyclerview.data.ErrorItemData
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.TitleItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The search list of the location picker: the current-location row, the saved addresses (the
 * first [LocationSearchStore.initialDisplayCount] until "show more") and, once a query is typed,
 * the places the server finds for it. A picked row goes out as a result: a saved address as an
 * [AddressResultModel], a found place as a [ZomatoLocation].
 */
class LocationSearchViewModel(val store: LocationSearchStore) : ViewModel(), LocationSearchViewModelContract {

    /** What the fragment is asked to do next. */
    sealed class LocationSearchUiState {
        class ShowConfirmLocation(val initModel: ConfirmLocationFragment.InitModel) : LocationSearchUiState()
        class OpenNewUserLocation(val data: NewUserLocationInitConfig) : LocationSearchUiState()
        object OpenAddressForm : LocationSearchUiState()
    }

    /** A one-shot happening of the list the host reacts to. */
    sealed class SearchEvent {
        object Refresh : SearchEvent()
        object ShowMore : SearchEvent()
    }

    /**
     * Builds this view model around the given store for whatever class is asked for; the cast is
     * unchecked, so the requested class is not compared.
     */
    class Factory(private val store: LocationSearchStore) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LocationSearchViewModel(store) as T
    }

    /**
     * setLocationFullScreen writes into this config object, and isFullScreenMode reads it back
     * from the same object.
     */
    private val config = store.config
    /**
     * The last text typed. buildItems reads it to choose between the saved-address rows and the
     * search rows, and it also fills the no-results message and drives onRetry.
     */
    private var query: String = ""
    /**
     * Set to true only in onAddressSelected(String) and reset nowhere, so after one "show more"
     * every saved address stays listed for the rest of this view model's life.
     */
    private var showAllAddresses = false
    /**
     * True from refreshLocation until onLocationReceived runs, whether or not a fix arrived; the
     * current-location row shows its loading look while it holds.
     */
    private var isLocationLoading = false

    private val buttonData = MutableLiveData<ButtonData?>()
    private val errorMessageEvent = SingleLiveEvent<String>()
    private val toastMessageEvent = SingleLiveEvent<String>()
    private val navigationEvent = SingleLiveEvent<NavigationModel>()
    private val searchEvent = SingleLiveEvent<LocationSearchUiState>()
    private val resultCodeEvent = SingleLiveEvent<Int>()
    private val locationEvent = SingleLiveEvent<ZomatoLocation>()
    private val addressModelEvent = SingleLiveEvent<AddressSelection>()
    private val confirmLocationEvent = SingleLiveEvent<ConfirmLocationFragment.InitModel>()
    /**
     * Carries the raw device fix next to the confirm step's init model, so the observer can place
     * the map on it.
     */
    private val confirmLocationPairEvent = SingleLiveEvent<Pair<ConfirmLocationFragment.InitModel, Location>>()
    private val mapFooter = MutableLiveData<LocationMapFooter?>()
    private val headerData = MutableLiveData<TextData?>()
    private val headerTextPair = MutableLiveData<Pair<String, String>?>()
    private val messageData = MutableLiveData<MessageData?>()
    private val snackbarData = MutableLiveData<MessageData?>()
    private val locationFromLatLng = MutableLiveData<LocationFromLatLngResponse?>()
    private val loadingEvent = SingleLiveEvent<Boolean>()
    private val event = SingleLiveEvent<SearchEvent>()
    private val dismissEvent = SingleLiveEvent<Boolean>()
    private val visibilityEvent = SingleLiveEvent<Boolean>()
    private val refreshEvent = SingleLiveEvent<Void?>()
    private val pinLocationInfo = MutableLiveData<PinLocationInfo?>()
    private val queryLiveData = MutableLiveData<String>()
    private val searchTextLiveData = MutableLiveData<String?>()
    private val addressResultEvent = SingleLiveEvent<Pair<AddressResultModel?, ResultType?>?>()
    private val locationResultEvent = SingleLiveEvent<Pair<ZomatoLocation?, ResultType?>?>()

    /** The list rows, rebuilt whenever the addresses or the search results change. */
    private val itemsLiveData = MediatorLiveData<RecyclerItemData?>().apply {
        // Whichever source fires, buildItems reads the current query, so a late address update
        // during a search still produces search rows. Address changes rebuild without scrolling;
        // new search results ask for a scroll to the top.
        addSource(store.addressesLiveData) { value = buildItems(false) }
        addSource(store.searchResultLiveData) { value = buildItems(true) }
    }

    private val pageLoadState = MediatorLiveData<kotlin.Pair<Int, LoadState>?>().apply {
        // The store's load states pass through unchanged, as an (index, state) pair.
        addSource(store.loadStateLiveData) { value = it }
    }

    override fun getButtonData(): LiveData<ButtonData?> = buttonData

    /** The searches tried for the query typed; a new search starts the count again. */
    var searchAttempts: Int = 0

    /**
     * The query is stored before anything is built, because buildItems reads it. A blank query
     * rebuilds at once without asking the store: clearing "pizza" back to "" shows the
     * current-location row and saved addresses again, scrolled to the top. A non-blank query only
     * asks the store, and the rows change when its search results arrive.
     */
    override fun setSearchQuery(query: String) {
        this.query = query
        queryLiveData.value = query
        searchTextLiveData.value = query
        if (query.isBlank()) itemsLiveData.value = buildItems(true) else store.onSearchQueryChanged(query)
    }

    override fun getErrorMessageEvent() = errorMessageEvent
    override fun getToastMessageEvent() = toastMessageEvent
    override fun getNavigationEvent() = navigationEvent
    override fun getSearchEvent() = searchEvent
    override fun getResultCodeEvent() = resultCodeEvent
    override fun getLocationEvent() = locationEvent
    override fun getAddressModelEvent() = addressModelEvent
    override fun getConfirmLocationEvent() = confirmLocationEvent
    override fun getConfirmLocationPairEvent() = confirmLocationPairEvent

    override fun isFullScreenMode(): Boolean = config.isLocationFullScreen

    override fun onUserAddressSelected(address: UserAddress) {
        // The address is also mapped to a ZomatoLocation, so the result carries both forms.
        onAddressSelected(AddressResultModel(userAddress = address, zomatoLocation = ZomatoLocationDataMapper.fromUserAddress(address)))
    }

    override fun onAddressSelected(addressResultModel: AddressResultModel) {
        // locationEvent fires only when the model has a location; addressResultEvent always fires,
        // marked EXTERNAL.
        addressResultModel.zomatoLocation?.let { locationEvent.value = it }
        addressResultEvent.value = Pair(addressResultModel, ResultType.EXTERNAL)
    }

    override fun fetchData() {
        store.fetchUserAddresses()
    }

    /** The device's fix for the current-location row: it opens the confirm step there. */
    private val deviceLocationFetcher = DeviceLocationFetcher(LocationFetcherConfigProvider.defaultConfig, object : DeviceLocationCommunicator {
        // Only a successful fix asks for the confirm step.
        override fun onLocationFetched(location: Location) = onLocationReceived(location, true)
        // A failed fetch and disabled location services take the same path, and the failure reason
        // is dropped; onLocationReceived then shows the not-detected message.
        override fun onLocationFetchFailed(reason: String?) = onLocationReceived(null, false)
        override fun onLocationServicesDisabled() = onLocationReceived(null, false)
    })

    /**
     * The flag is raised and the rows rebuilt before the fetch starts, so the current-location row
     * shows it is loading while the fetcher works. The answer comes back through the communicator
     * above.
     */
    override fun refreshLocation() {
        isLocationLoading = true
        itemsLiveData.value = buildItems(false)
        refreshEvent.value = null
        deviceLocationFetcher.fetchLocation(ZCommonsInit.application)
    }

    override fun dismissScreen() {
        dismissEvent.value = true
    }

    /**
     * Empty when there is no header or the header has no text.
     */
    override fun getAddressTitle(): String = headerData.value?.text.orEmpty()

    override fun getMapFooter(): LiveData<LocationMapFooter?> = mapFooter

    override fun isSearchEnabled(): Boolean = true

    override fun getHeaderData(): LiveData<TextData?> = headerData
    override fun getHeaderTextPair(): LiveData<Pair<String, String>?> = headerTextPair
    override fun getMessageData(): LiveData<MessageData?> = messageData
    override fun getSnackbarData(): LiveData<MessageData?> = snackbarData

    override fun handleAddressResponse(addressesResponse: AddressLoadResult?) {
        // Only a failed load shows a message, using the throwable's own text; a successful
        // response is ignored here.
        if (addressesResponse?.throwable != null) messageData.value = MessageData(title = TextData(addressesResponse.throwable.message))
    }

    /**
     * A snapshot of the store's current value, which is null until the store has published one.
     */
    override fun getPinnedAddressConfig(): PinnedAddressConfig? = store.pinnedAddressConfigLiveData.value

    /**
     * The source's position in its enum, or null when the config has no source.
     */
    override fun getSourceId(): Int? = config.source?.ordinal

    override fun getRequestId(): Int? = config.resId

    override fun getSourceName(): String = config.source?.source.orEmpty()

    /** The device's location as a place: a confirm step is asked for when [shouldNavigate]. */
    override fun onLocationReceived(location: Location?, shouldNavigate: Boolean) {
        // The loading state is cleared and the rows rebuilt before the null check, so the spinner
        // stops even when no fix came.
        isLocationLoading = false
        itemsLiveData.value = buildItems(false)
        if (location == null) {
            messageData.value = MessageData(title = TextData(ResourceUtils.getString(R.string.location_not_detected)))
            return
        }
        // The fix fills both the plain and the user-defined coordinates, so both start at the
        // device's position.
        val zomatoLocation = ZomatoLocation().apply {
            lat = location.latitude
            lon = location.longitude
            userDefinedLatitude = location.latitude
            userDefinedLongitude = location.longitude
        }
        // From this class's fetcher a fix always arrives with true, which opens a confirm step
        // centred on it; false hands the place straight out as an EXTERNAL result.
        if (shouldNavigate) {
            val mapConfig = LocationSearchActivityStarterConfig.MapConfig(zomatoLocation)
            confirmLocationPairEvent.value = Pair(ConfirmLocationFragment.InitModel(LocationSearchActivityStarterConfig(mapConfig = mapConfig, source = config.source), false), location)
        } else {
            locationResultEvent.value = Pair(zomatoLocation, ResultType.EXTERNAL)
        }
    }

    override fun setLocationFullScreen(isFullScreen: Boolean) {
        // Changes the shared config itself, so the next isFullScreenMode call returns the new
        // value.
        config.isLocationFullScreen = isFullScreen
    }

    override fun getLocationFromLatLng(): LiveData<LocationFromLatLngResponse?> = locationFromLatLng
    override fun getLoadingEvent() = loadingEvent
    override fun getEvent() = event
    override fun getDismissEvent() = dismissEvent
    override fun getVisibilityEvent() = visibilityEvent
    override fun getRefreshEvent() = refreshEvent
    override fun getPageLoadState(): LiveData<kotlin.Pair<Int, LoadState>?> = pageLoadState

    override fun showLoadState(loadState: LoadState, index: Int) {
        // Section 2 is the place search: its failure or emptiness shows as the list's error row.
        if (index == 2 && (loadState == LoadState.FAILED || loadState == LoadState.NO_CONTENT)) {
            val message =
                if (loadState == LoadState.FAILED) ResourceUtils.getString(R.string.location_search_failed)
                else ResourceUtils.getFormattedString(R.string.location_search_no_results, query)
            // Every row is replaced by a single error row that asks for a scroll to the top. For
            // example, a query "xyz" with NO_CONTENT shows the no-results text formatted with
            // "xyz".
            itemsLiveData.value = SearchResultsData(listOf(ErrorItemData(message)), true)
        }
        // Set on every call: true only when index 1 is LOADING and the store holds no addresses
        // (null or empty), so 3 cached addresses keep the loader hidden.
        loadingEvent.value = loadState == LoadState.LOADING && index == 1 && store.addressesLiveData.value.isNullOrEmpty()
    }

    override fun showMessage(message: String?) {
        // Null or empty messages raise no toast.
        if (!message.isNullOrEmpty()) toastMessageEvent.value = message
    }

    override fun id(): String = config.sessionId

    override fun getPinLocationInfo(): LiveData<PinLocationInfo?> = pinLocationInfo
    override fun getQueryLiveData(): MutableLiveData<*> = queryLiveData
    override fun getSearchTextLiveData(): MutableLiveData<String?> = searchTextLiveData
    override fun getItemsLiveData(): LiveData<RecyclerItemData?> = itemsLiveData
    /**
     * The same object as itemsLiveData, under the contract's other name.
     */
    override fun getResultMediator(): MediatorLiveData<*> = itemsLiveData
    /**
     * The load-state mediator, not the rows.
     */
    override fun getMediatorData(): MediatorLiveData<*> = pageLoadState
    override fun getAddressResultEvent() = addressResultEvent
    override fun getLocationResultEvent() = locationResultEvent

    override fun clearSearchState() {
        // Clearing goes through the blank-query path, so the default rows come back at once.
        setSearchQuery("")
    }

    override fun onRetry() {
        // Reloads the addresses, and repeats the search only when a query is still typed.
        fetchData()
        if (query.isNotBlank()) store.onSearchQueryChanged(query)
    }

    // The list's rows report here.

    override fun getAddressFormSource(): AddressFormSource = AddressFormSourceMapper.map(config.source)

    override fun onSearchQueryChanged(query: String) = setSearchQuery(query)

    override fun onItemPositionChanged(position: Int) = Unit

    /**
     * A row holding a saved address is returned as an address result. Any other row returns its
     * place through both locationEvent and locationResultEvent. A row with neither does nothing.
     */
    override fun onLocationSelected(item: LocationItemData) {
        val address = item.userAddress
        if (address != null) {
            onUserAddressSelected(address)
        } else {
            item.zomatoLocation?.let {
                locationEvent.value = it
                locationResultEvent.value = Pair(it, ResultType.EXTERNAL)
            }
        }
    }

    override fun onLocationEdited(item: LocationItemData) {
        // The tag string tells the observer which action this is; delete and share use the same
        // event with other tags.
        item.userAddress?.let { addressModelEvent.value = AddressSelection.AddressPicked("update_address_model", it) }
    }

    override fun onLocationDeleted(item: LocationItemData) {
        item.userAddress?.let { addressModelEvent.value = AddressSelection.AddressPicked("delete_address_model", it) }
    }

    override fun onRefresh() = refreshLocation()

    override fun onUseCurrentLocationClicked(source: String) = refreshLocation()

    /**
     * Any change other than a removal fetches the location again; isEnableFlow is not read.
     */
    override fun onLocationPermissionChanged(isToRemove: Boolean, isEnableFlow: Boolean) {
        if (!isToRemove) refreshLocation()
    }

    override fun onLocationActionSelected(item: LocationItemData, actionType: String) {
        // Unknown action types are ignored.
        when (actionType) {
            "edit" -> onLocationEdited(item)
            "delete" -> onLocationDeleted(item)
            "share" -> onLocationShared(item)
        }
    }

    override fun onDismissed() = Unit

    /**
     * A removed row is handled exactly like a delete.
     */
    override fun onLocationRemoved(item: LocationItemData) = onLocationDeleted(item)

    /** A tap on "show more" (or a similar list action) shows every saved address. */
    override fun onAddressSelected(formData: String) {
        // The flag is set before the rebuild, so the new rows already list every address.
        showAllAddresses = true
        itemsLiveData.value = buildItems(false)
        event.value = SearchEvent.ShowMore
    }

    override fun onAddAddress() {
        // Only asks the fragment to open the address form; nothing in this view model changes.
        searchEvent.value = LocationSearchUiState.OpenAddressForm
    }

    /** The current-location row: the device's location is asked for. */
    override fun onSearchOpened() = refreshLocation()

    override fun onImpressionTracked() = Unit

    override fun onLocationShared(item: LocationItemData) {
        item.userAddress?.let { addressModelEvent.value = AddressSelection.AddressPicked("share_address_model", it) }
    }

    /** A saved address as its list row. */
    fun createAddressItem(index: Int, address: UserAddress): RecyclerItemData =
        LocationItemData(
            title = address.displayTitle,
            subtitle = address.displaySubtitle,
            zomatoLocation = ZomatoLocationDataMapper.fromUserAddress(address),
            userAddress = address,
            identifier = address.id.toString(),
        )

    /**
     * Search rows carry no userAddress, so a tap on one takes the place branch of
     * onLocationSelected.
     */
    private fun searchRow(item: LocationSearchItem): RecyclerItemData =
        LocationItemData(title = item.title, subtitle = item.subtitle, zomatoLocation = item.location)

    /**
     * With a blank query, the current-location row comes first, followed by the saved addresses.
     * With 5 addresses and an initialDisplayCount of 3, three rows appear and then a "view more"
     * row counting 2; after show more all 5 appear and that row is gone. With a query, only the
     * store's search rows appear, and there are none while its result is null.
     */
    private fun buildItems(scrollToTop: Boolean): SearchResultsData {
        val rows = ArrayList<RecyclerItem>()
        if (query.isBlank()) {
            rows.add(CurrentLocationItemDataV2(isLocationLoading = isLocationLoading, showSeperator = true))
            val addresses = store.addressesLiveData.value.orEmpty()
            val shown = if (showAllAddresses) addresses.size else minOf(addresses.size, store.initialDisplayCount)
            addresses.take(shown).forEachIndexed { index, address -> rows.add(createAddressItem(index, address)) }
            // The "view more" row is added only when some addresses are hidden, and it counts how
            // many.
            if (shown < addresses.size) rows.add(TitleItemData(TextData(ResourceUtils.getFormattedString(R.string.location_view_more_addresses, addresses.size - shown))))
        } else {
            val result: SearchResult? = store.searchResultLiveData.value
            result?.searchItems?.forEach { rows.add(searchRow(it)) }
        }
        return SearchResultsData(rows, scrollToTop)
    }

    /** The view model's companion, which the search page's observers name. */
    companion object
}
