/*
 * Drives a confirm-location screen: most fields expose LiveData taken straight from the repo, a
 * few are mapped from its load state, and UI callbacks are forwarded to the repo. Action clicks
 * are routed by their action type string in onActionClicked, which either posts a one-shot event,
 * calls the repo, or starts an app location update through LocationUpdater. loadingVisible merges
 * the repo's page load state with a local loadingFlag, and a page load that finishes posts a
 * navigation event chosen by page type. mergedState is observed for the life of the object,
 * starting in init and ending in onCleared.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.utils.ViewAnimatorUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.LocationUpdater
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressSelection
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressLoadResult
import com.zomato.library.locations.address.v2.repo.ConfirmLocationContract
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData
import kotlin.Pair

/**
 * Every repo-backed field is fetched once while the object is built, so it keeps whatever LiveData
 * instance the repo returned at that moment.
 */
class ConfirmLocationViewModel(
    val repo: ConfirmLocationContract
) : ViewModel(),
    ConfirmLocationInteraction,
    LocationCommunicator,
    AddressBaseViewModel {

    companion object

    /**
     * Zero means no glow is being tracked; hideKeyboard checks the id against ViewAnimatorUtils
     * and resets it to 0 after tracking one glow tap.
     */
    @get:JvmName("locationIdField") @set:JvmName("locationIdField")
    private var locationId: Long = 0L
    /**
     * Held only so hideKeyboard can pass it to ViewAnimatorUtils.stopGlowAnimation; it may be
     * null.
     */
    private var pinAnimator: ObjectAnimator? = null
    private var pinAnimatorEnabled: Boolean = false

    /**
     * Posted by isLocationSet with the unsaved-address title and subtitle strings, in that order.
     */
    override val pairEvent: SingleLiveEvent<Pair<String, String>> = SingleLiveEvent()
    override val startLocationSearchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig> = SingleLiveEvent()
    override val addressSelectionEvent: SingleLiveEvent<AddressSelection> = SingleLiveEvent()
    override val addressResultEvent: SingleLiveEvent<AddressResultModel> = SingleLiveEvent()
    /**
     * A Void event, so it is fired by setting null; observers react to the emission, not to the
     * value.
     */
    override val goToCurrentLocationEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    override val actionEvent: SingleLiveEvent<ActionItemData> = repo.getActionEvent()
    override val hintText: SingleLiveEvent<String> = SingleLiveEvent()
    override val dismissEvent: SingleLiveEvent<Void> = repo.getDismissEvent()
    override val locationSearchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig> = SingleLiveEvent()
    override val permissionRequired: LiveData<Boolean> = repo.getPermissionRequired()
    override val pinEnabled: LiveData<Boolean> = repo.getPinEnabled()
    override val mapFooter: LiveData<LocationMapFooter> = repo.getMapFooter()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the footer request
     * comes after the repo fields above are read and before those below.
     */
    init {
        repo.getFooterData()
    }

    override val promptInitModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel> = repo.getPromptInitModel()
    override val mapData: LiveData<MapData> = repo.getMapData()
    override val mapBounds: LiveData<LatLngBounds> = repo.getMapBounds()
    override val snappingConfig: LiveData<ZomatoLocation.SnappingConfig> = repo.getSnappingConfig()
    override val bottomButton: LiveData<ButtonData> = repo.getBottomButton()
    override val secondaryButton: LiveData<ButtonData> = repo.getSecondaryButton()

    /**
     * Unwraps the search bar data to its model; a null emission maps to a null config.
     */
    override val searchBarConfig: LiveData<SearchBarConfig> = Transformations
        .map(repo.getSearchBarData()) {
            it?.model
        }

    override val addressLoadResultEvent: SingleLiveEvent<AddressLoadResult> = repo.getAddressLoadResultEvent()
    override val bottomOffset: LiveData<Int> = repo.getBottomOffset()
    override val additionalButton: LiveData<ButtonData> = repo.getAdditionalButton()
    override val mapVisible: LiveData<Boolean> = repo.getMapVisible()
    override val centerLatLng: LiveData<ZLatLng> = repo.getCenterLatLng()
    override val resultEvent: SingleLiveEvent<Void> = repo.getResultEvent()

    override val loadState: LiveData<LoadState> = repo.getLoadState()
    /**
     * True only while the repo load state is FAILED; LOADING, LOADED and null all map to false.
     */
    override val combinedState: LiveData<Boolean> = Transformations
        .map(repo.getLoadState()) {
            it == LoadState.FAILED
        }

    override val pinLatLng: LiveData<ZLatLng> = repo.getPinLatLng()
    override val poiList: LiveData<List<POIData>> = repo.getPoiList()
    override val poiVisible: LiveData<Boolean> = repo.getPoiVisible()

    /**
     * True only for LOADING; mergedState is derived from this.
     */
    override val showLoader: LiveData<Boolean> = Transformations
        .map(repo.getLoadState()) {
            it == LoadState.LOADING
        }

    /**
     * Visible whenever the repo holds any footer info, whatever its content.
     */
    override val footerInfoVisible: LiveData<Boolean> = Transformations
        .map(repo.getFooterInfo()) {
            it != null
        }

    override val searchQuery = MutableLiveData<String>()

    override val triggerEvent = SingleLiveEvent<Unit>()

    /**
     * Inverts the loader for views shown around it: LOADING gives showLoader true, which gives
     * View.GONE; any other state gives View.VISIBLE.
     */
    override val mergedState: LiveData<Int> = Transformations
        .map(showLoader) {
            if (it == true) View.GONE else View.VISIBLE
        }

    /**
     * A no-op observer whose only job is to keep mergedState active; it is attached in init and
     * removed in onCleared.
     */
    val observer = Observer<Int> { }

    /**
     * Fed by two sources in the second init block; the one that emitted last sets the value.
     */
    override val loadingVisible = MediatorLiveData<Boolean>()
    /**
     * Set to true just before LocationUpdater is asked to change the app location, and back to
     * false when a location is fetched or the search is cleared.
     */
    val loadingFlag = MutableLiveData<Boolean>()

    override val headerText: LiveData<String> = repo.getHeaderText()

    override val addressLabel: LiveData<String> = repo.getAddressLabel()

    override val cityEvent: LiveData<String> = repo.getCity()

    override val subtitle: LiveData<String> = repo.getSubtitle()

    override val messageData: LiveData<MessageData> = repo.getMessageData()
    override val headerInfo: LiveData<HeaderInfo> = repo.getHeaderInfo()
    override val hint: LiveData<MessageData> = repo.getHint()

    override val title: LiveData<TextData> = repo.getHeaderData()

    /**
     * This block runs after every property above is set, so the events and loadingFlag it uses
     * already exist.
     */
    init {
        loadingVisible.addSource(repo.getPageLoadState()) { state ->
            val loading = when (state) {
                LoadState.LOADING -> true
                LoadState.LOADED -> {
                    // The page type is read once, when LOADED arrives, and is not observed; a
                    // later change of page type does not fire these events again.
                    val pageType = repo.getPageType().value
                    // Page types 1 and 2 reopen location search in non-edit mode, 3 and 4 post the
                    // address result, and any other type posts nothing.
                    if (pageType == 1 || pageType == 2) {
                        locationSearchEvent.value = repo.getLocationSearchConfig(false)
                    } else if (pageType == 3 || pageType == 4) {
                        addressResultEvent.value = repo.getAddressResult()
                    }
                    false
                }
                LoadState.FAILED -> {
                    // A failed page load hides the loader and puts a retry or no-internet message
                    // in hintText.
                    showErrorMessage()
                    false
                }
                else -> false
            }
            // Every page load state, including null through the else branch, writes a value, so an
            // earlier loadingFlag value is overwritten.
            loadingVisible.value = loading
        }
        loadingVisible.addSource(loadingFlag) {
            // A null flag is ignored, leaving the last value in place.
            it?.let {
                loadingVisible.value = it
            }
        }
        // Keeps the mapped state active for the whole life of the view model
        mergedState.observeForever(observer)
    }

    fun showErrorMessage() {
        // The message depends on connectivity at call time: a generic try-again string when the
        // network is up, otherwise the no-internet string.
        val locationMessage = if (NetworkUtils.isNetworkAvailable()) ResourceUtils.getString(com.application.zomato.R.string.error_try_again) else ResourceUtils.getString(com.application.zomato.R.string.emptycases_no_internet)
        hintText.value = locationMessage
    }

    override fun onTagChanged(tag: AddressTag, b: Boolean) {
        repo.onTagChanged(tag, b)
    }

    override fun onTagClickedWhileDisabled() {
        repo.onDisabledFieldClicked()
    }

    override fun onStartedAddingTag(tag: AddressTag, value: String) {
        // Starting and ending an alias both use the "AddressAlias" field key; the flag is true
        // while the alias is being typed and false when it ends.
        repo.onFieldTextChanged("AddressAlias", value, true)
    }

    override fun onEndAddingTag(tag: AddressTag, value: String) {
        repo.onFieldTextChanged("AddressAlias", value, false)
    }

    override fun onDefaultTagValueChanged(tag: AddressTag, value: String) {
        repo.onDefaultTagValueChanged(value)
    }

    override fun onFieldTextChanged(field: String, value: String) {
        repo.onFieldTextChanged(field, value, true)
    }

    /**
     * The same repo call as onFieldTextChanged, with false instead of true to mark the text as
     * committed.
     */
    override fun onFieldTextCommitted(field: String, value: String) {
        repo.onFieldTextChanged(field, value, false)
    }

    override fun onFieldTextUpdated(field: String, value: String, oldText: String) {
        repo.onFieldTextUpdated(field, value)
    }

    /**
     * The string is passed on as an event name to track; nothing is searched here.
     */
    override fun onSearchTextChanged(event: String) {
        repo.trackEvent(event)
    }

    /**
     * Clearing the search ends the local loading state and shows the connectivity-based hint.
     */
    override fun onSearchCleared() {
        loadingFlag.value = false
        showErrorMessage()
    }

    /**
     * handled is true for every branch that runs except show_bottom_prompt with non-prompt data.
     * For example, an action with type "save_address" saves and yields true, while an unknown type
     * reaches the else branch and refreshes.
     */
    override fun onActionClicked(action: ActionItemData?) {
        val handled = action?.actionType?.let { actionType ->
            when (actionType) {
                "edit_address" -> {
                    locationSearchEvent.value = repo.getLocationSearchConfig(false)
                    true
                }
                "update_address_model" -> {
                    // Hands back the add-address model from the repo's init starter config, tagged
                    // with this action type.
                    addressSelectionEvent.value = AddressSelection.AddressPicked("update_address_model", repo.getInitModel().starterConfig.addAddressModel)
                    true
                }
                "show_bottom_prompt" -> {
                    (action.actionData as? ZomatoLocation.LocationPrompt)?.let {
                        repo.showLocationPrompt(it)
                        true
                    }
                }
                "upload_address" -> {
                    // upload_address and save_address both go to the same repo save.
                    repo.saveAddress()
                    true
                }
                "save_address" -> {
                    repo.saveAddress()
                    true
                }
                "change_app_location" -> {
                    changeAppLocation()
                    true
                }
                "update_model_and_save_address" -> {
                    addressSelectionEvent.value = AddressSelection.AddressPicked("update_model_and_save_address", repo.getInitModel().starterConfig.addAddressModel)
                    true
                }
                "goto_current_location" -> {
                    goToCurrentLocationEvent.value = null
                    true
                }
                "confirm_location_proceed_nu_flow" -> {
                    // The update only runs while permission is required and a location is
                    // selected; otherwise nothing happens, yet the action still counts as handled.
                    if (repo.getPermissionRequired().value == true) {
                        val location = repo.getSelectedLocation()
                        if (location != null) {
                            // Shows the loader through loadingVisible until onLocationFetched
                            // clears the flag.
                            loadingFlag.value = true
                            LocationUpdater.instance.updateLocation(location, this@ConfirmLocationViewModel, repo.getUpdateSource(), true)
                        }
                    }
                    true
                }
                else -> {
                    refreshItems()
                    true
                }
            }
        }
        // Null when the action or its type is null, or when a show_bottom_prompt action carries
        // data that is not a LocationPrompt; all three cases fall back to refreshItems.
        if (handled == null)
            refreshItems()
    }

    fun openLocationSearch() {
        // An unset edit mode counts as false, so the search opens in non-edit mode.
        val editMode = repo.getSearchEditMode().value ?: false
        startLocationSearchEvent.value = repo.getLocationSearchConfig(editMode)
    }

    override fun onPinLocationChanged(info: PinLocationInfo?) {
        repo.setPinLocationInfo(info)
    }

    /**
     * Rebuilt on every read: the V3 header, if present, comes first, and address items are added
     * only when the page type is 4.
     */
    override val items: List<UniversalRvData>
        get() {
            val list = arrayListOf<UniversalRvData>()
            repo.getHeaderV3Data().value?.let {
                list.add(it)
            }
            if (repo.getPageType().value == 4) {
                list += repo.getAddressItems()
            }
            return list
        }

    override fun retryLoad() {
        // The source is set before retry so the repo sees "retry" as the reason for the new load.
        repo.setLocationSource("retry")
        repo.retry()
    }

    override fun onMapCentered(currentLatLng: ZLatLng) {
        repo.onMapCentered(currentLatLng)
    }

    override fun resetState() {
        repo.resetState()
    }

    override fun getLocationId(): Long = locationId

    override fun setLocationId(id: Long) {
        locationId = id
    }

    override fun setPinAnimator(pinAnimator: ObjectAnimator?) {
        this.pinAnimator = pinAnimator
    }

    override fun getPinAnimator(): ObjectAnimator? = pinAnimator

    override fun setPinAnimatorEnabled(enabled: Boolean) {
        pinAnimatorEnabled = enabled
    }

    override fun refreshItems() {
        val type = repo.getPageType().value
        // Page types 1 to 4 confirm through the repo; any other or null type updates the app
        // location instead, and does nothing when no location is selected.
        if (type == 1 || type == 2 || type == 3 || type == 4) {
            repo.onConfirmLocation()
        } else {
            repo.getSelectedLocation()?.let {
                loadingFlag.value = true
                LocationUpdater.instance.updateLocation(it, this@ConfirmLocationViewModel, repo.getUpdateSource(), true)
            }
        }
    }

    /** The back arrow: the screen is dismissed. */
    fun onBackPressed() {
        dismissEvent.value = null
    }

    override fun hideKeyboard() {
        // Glow tracking happens at most once per id: locationId is reset to 0, so a second tap
        // skips the tracking call.
        if (locationId != 0L && ViewAnimatorUtils.isGlowActive(locationId)) {
            locationId = 0L
            ViewAnimatorUtils.trackGlowEvent("GlowTap", "confirm_location", bottomButton.value?.text, ViewAnimatorUtils.glowDuration.toString(), ViewAnimatorUtils.glowRepeatCount.toString())
        }
        // The pin glow is stopped and the tap tracked before the confirm button's click action is
        // dispatched; a null button or action ends in refreshItems.
        ViewAnimatorUtils.stopGlowAnimation(pinAnimator, "confirm_location")
        val action = repo.getConfirmButton()
        repo.trackButtonClick(action)
        onActionClicked(action?.clickAction)
    }

    override fun onButtonClicked(button: ButtonData?) {
        repo.onButtonClicked(button)
    }

    override fun changeAppLocation() {
        repo.onChangeAppLocation()
        // The repo is told first, then search opens with the repo's current edit mode.
        openLocationSearch()
    }

    override fun onBottomActionClicked() {
        repo.trackPromptAction()
        // The prompt action goes through the same dispatch as any other action, so a null action
        // refreshes.
        onActionClicked(repo.getPromptAction())
    }

    override fun setLocationEnabled(enabled: Boolean) {
        repo.setLocationEnabled(enabled)
    }

    override fun onSaveClicked() {
        repo.setLocationSource("current_location")
    }

    override fun clearAddress() {
        repo.clearAddress()
        repo.setSearchEditMode(false)
        // Edit mode is turned off before the search opens, so openLocationSearch reads false.
        openLocationSearch()
    }

    override fun onChangeButtonClicked(button: ButtonData) {
        onSearchTextChanged("BottomsheetChangeButtonTapped")
        onActionClicked(button.clickAction)
    }

    override fun onPairSelected(noLocationPopup: Pair<String, String>) {
        repo.setNoLocationPopup(noLocationPopup)
    }

    override fun clearResults() {
        repo.onMapDragStarted()
        // A map drag marks the location source as "map_drag" for later repo work.
        repo.setLocationSource("map_drag")
    }

    override fun onMapReady() {
        locationSearchEvent.value = repo.getLocationSearchConfig(false)
    }

    override fun onLocationSelected(location: ZomatoLocation) {
        repo.onLocationUpdated(location)
    }

    /**
     * Called back from the LocationUpdater request started here; it posts the picked location and
     * ends the local loading state.
     */
    override fun onLocationFetched(zomatoLocation: ZomatoLocation) {
        addressSelectionEvent.value = AddressSelection.LocationPicked(zomatoLocation)
        loadingFlag.value = false
    }

    override fun onLocationResolved(location: LocationFromLatLngResponse?) {
        repo.onLocationResolved(location)
    }

    override fun onSearchTextCleared(identifier: String) {
        repo.onDisabledFieldClicked()
    }

    /**
     * The repo is cleared and the forever-observer from init is detached; without the removal
     * mergedState would stay observed after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        repo.clear()
        mergedState.removeObserver(observer)
    }

    override fun isMapMoving(): Boolean = repo.isMapMoving()

    // The split-off observers' names for the search row, loading and footer.
    fun setSearchVisible(visible: Boolean) { repo.getSearchVisibility().value = visible }
    /**
     * Goes to the repo's own loading visibility, not to loadingFlag or loadingVisible.
     */
    fun setLoading(loading: Boolean) = repo.setLoadingVisible(loading)
    fun setMapFooter(footer: LocationMapFooter) = updateMapFooter(footer)

    // The address header's members (AddressBaseViewModel): the place's line, a refresh, and the
    // event the header waits on.
    override val primaryText: LiveData<String> get() = subtitle
    /**
     * The header's completion event is the same instance as triggerEvent, so posting either
     * reaches both sets of observers.
     */
    override val completionEvent: SingleLiveEvent<Unit> get() = triggerEvent
    override fun onRefresh() = refreshItems()

    // The confirm-location sheet's names for the members above.
    val primaryButton get() = bottomButton
    /**
     * These getters return the same LiveData instances as the members they name, so no new state
     * is created.
     */
    val titleText get() = title
    val starterConfigEvent get() = startLocationSearchEvent
    val footerVisible get() = footerInfoVisible
    val selectedLatLng get() = pinLatLng
    val errorMessage get() = messageData
    /**
     * Same LiveData as errorMessage; both return messageData.
     */
    val nonNullDataMessage get() = messageData
    val updateEvent get() = triggerEvent
    val addressResponse get() = addressResultEvent
    val addressResponseEvent get() = addressLoadResultEvent
    val finishEvent get() = resultEvent
    /** The sheet's list state (0 list, 2 shimmer, 4 error), from the load state. */
    val currentIndex: LiveData<Int> = Transformations.map(repo.getLoadState()) {
        // For example, LOADING maps to 2 and FAILED to 4, while LOADED or null maps to 0.
        when (it) { LoadState.LOADING -> 2; LoadState.FAILED -> 4; else -> 0 }
    }
    /** An error code while the last load failed, else null. */
    val errorCode: LiveData<Int?> = Transformations.map(repo.getLoadState()) { if (it == LoadState.FAILED) 1 else null }
    /**
     * True whenever the repo supplies any snapping config.
     */
    val snappingEnabled: LiveData<Boolean> = Transformations.map(snappingConfig) { it != null }
    /**
     * Not a mediator: it is the same LiveData as pinEnabled.
     */
    val mediatorData: LiveData<Boolean> = pinEnabled

    /** The sheet's confirm button: the tap is tracked and the place under the pin is confirmed. */
    fun onPrimaryClick(button: ButtonData?) = hideKeyboard()

    /**
     * With a null button, the current secondary button value is sent instead, which may itself be
     * null.
     */
    fun onSecondaryClick(button: ButtonData?) = onButtonClicked(button ?: secondaryButton.value)

    override fun updateMapFooter(locationMapFooter: LocationMapFooter) {
        repo.updateMapFooter(locationMapFooter)
    }

    override fun isLocationSet(): Boolean {
        // Only page type 1 with unsaved changes posts the not-saved pair and returns true; every
        // other case returns false with no event.
        if (repo.getPageType().value == 1 && repo.hasUnsavedChanges()) {
            pairEvent.value = Pair(
                ResourceUtils.getString(com.application.zomato.R.string.ordersdk_address_not_saved_title),
                ResourceUtils.getString(com.application.zomato.R.string.ordersdk_address_not_saved_subtitle)
            )
            return true
        }
        return false
    }

    /**
     * The requested model class is ignored: each create call builds a new ConfirmLocationViewModel
     * on the given repo and casts it to T unchecked.
     */
    class ConfirmLocationViewModelFactory(
        val addressRepo: ConfirmLocationContract
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ConfirmLocationViewModel(addressRepo) as T
        }
    }
}
