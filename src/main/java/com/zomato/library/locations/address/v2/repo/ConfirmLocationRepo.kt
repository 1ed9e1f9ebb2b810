/*
 * Holds the confirm-location step's state as LiveData fields and exposes them through the
 * ConfirmLocationContract getters. When the camera settles (onCameraIdle, also reached from
 * onMapCentered, retry and refreshLocation), it reads cameraLatLng, cancels any reverse-geocode
 * request still out, and asks LocationFetcherImpl for the place there. onLocationResolved then
 * either fills the header texts through showLocation and enables save, or clears the selected
 * place and marks the error. onConfirmLocation stores the AddressResultModel that getAddressResult
 * hands back. Until that happens, map and field edits count as unsaved changes, and clear cancels
 * both in-flight requests along with the handler's pending messages.
 */
package com.zomato.library.locations.address.v2.repo

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.ResponseCallback
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressLoadResult
import com.zomato.library.locations.address.v2.network.LocationFetcherImpl
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.tracking.LocationTracker
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData
import retrofit2.Call

/**
 * The confirm-location step's data: the place under the map pin (asked of the server whenever the
 * camera settles), the user's address the server predicts there, the header, pin and footer texts
 * for that place, and the address handed back once the user confirms it.
 */
class ConfirmLocationRepo(
    @JvmField val initModel: ConfirmLocationFragment.InitModel,
    private val fetcher: LocationFetcherImpl,
    private val tracker: LocationTracker?,
) : ConfirmLocationContract {

    /**
     * Main-thread handler; clear removes every callback and message posted to it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The predicted-address request in flight. fetchPredictedAddress cancels it before starting a
     * new one, and clear cancels it, so at most one guess is pending at a time.
     */
    var predictedAddressCall: Call<PredictedAddressResponse>? = null
    /**
     * The reverse-geocode request in flight. It is cancelled before each new request and by clear,
     * and the fetcher's relay drops the failure of a cancelled call, so a stale answer does not
     * reach onLocationResolved.
     */
    private var resolveCall: Call<LocationFromLatLngResponse>? = null

    val locationPredicted = MutableLiveData(false)

    /**
     * Seeded from the start config's map location. While this is null, onConfirmLocation does
     * nothing and isAddressSaveable is false.
     */
    private var selectedLocation: ZomatoLocation? = initModel.starterConfig.mapConfig?.zomatoLocation
    /**
     * "map" until setLocationSource or onChangeAppLocation replaces it; getUpdateSource reports
     * it.
     */
    private var locationSource = "map"
    /**
     * True from a camera move or drag start until the next camera idle or resetState; isMapMoving
     * reads it.
     */
    private var mapMoving = false
    /**
     * Set by map moves, drags, address text and field edits, and only ever set to true in this
     * class. hasUnsavedChanges pairs it with addressResult.
     */
    private var edited = false
    /**
     * Set only by onConfirmLocation and cleared by clearAddress.
     */
    private var addressResult: AddressResultModel? = null

    private val poiList = MutableLiveData<List<POIData>>()
    private val titleText = MutableLiveData<String>()
    private val headerData = MutableLiveData<TextData>()
    private val subtitleText = MutableLiveData<String>()
    /**
     * LOADING while a reverse geocode is out, then LOADED or FAILED from onLocationResolved.
     */
    val loadState = MutableLiveData<LoadState>()
    /** The shared dispatchers' name for [loadState] (they mark a deferred load done). */
    val loadStateLiveData: MutableLiveData<LoadState> get() = loadState
    private val toggleState = MutableLiveData(false)
    private val buttonData = MutableLiveData<ButtonData>()
    private val addressEvent = SingleLiveEvent<AddressLoadResult>()
    private val actionEvent = SingleLiveEvent<ActionItemData>()
    private val backEvent = SingleLiveEvent<Void>()
    private val searchBarConfig = MutableLiveData<SearchBarConfig>()
    private val headerInfo = MutableLiveData<HeaderInfo>()
    private val errorMessage = MutableLiveData<MessageData>()
    private val promptInitModel = MutableLiveData<UpdateLocationPromptFragment.LocationPromptInitModel>()
    private val mapZoom = MutableLiveData(17)
    private val mapFooter = MutableLiveData<LocationMapFooter>()
    /**
     * centerLatLng changes only when the map itself should move: in init, in updateLocation with
     * moveCamera, in refreshMap and in refreshLocation. cameraLatLng is the point that every
     * request reads.
     */
    private val centerLatLng = MutableLiveData<ZLatLng>()
    private val cameraLatLng = MutableLiveData<ZLatLng>()
    private val infoMessage = MutableLiveData<MessageData>()
    private val snackbarState = MutableLiveData<String>()
    /**
     * Starts true only when the step was started with a saved user address.
     */
    private val userAddressState = MutableLiveData(initModel.starterConfig.userAddress != null)
    private val footerVisibility = MutableLiveData(true)
    private val notificationState = MutableLiveData<Void>()
    /** Whether the pin shows: LOADED once the map is ready for it. */
    val markerVisibility = MutableLiveData<LoadState>()
    private val snappingConfigData = MutableLiveData<ZomatoLocation.SnappingConfig>()
    private val dismissEvent = SingleLiveEvent<Void>()
    private val searchVisibility = MutableLiveData(true)
    private val requestState = MutableLiveData(false)
    private val locationProgressState = MutableLiveData(false)
    private val locationSelectedState = MutableLiveData<ZomatoLocation?>(selectedLocation)
    private val searchTextData = MutableLiveData<String>()
    private val toolbarState = MutableLiveData(true)
    private val mapFooterState = MutableLiveData<LocationMapFooter?>()
    private val saveButtonState = MutableLiveData(false)
    private val errorState = MutableLiveData(false)
    private val loadingState = MutableLiveData(false)
    private val tagState = MutableLiveData<String?>()
    private val pinEnabled = MutableLiveData(true)
    private val mapData = MutableLiveData<MapData>()
    private val mapBounds = MutableLiveData<LatLngBounds>()
    private val bottomButton = MutableLiveData<ButtonData>()
    private val secondaryButton = MutableLiveData<ButtonData>()
    private val additionalButton = MutableLiveData<ButtonData>()
    private val searchBarData = MutableLiveData<ConfirmLocationContract.SearchBarData?>()
    private val addressLoadResultEvent = SingleLiveEvent<AddressLoadResult>()
    private val bottomOffset = MutableLiveData(0)
    private val mapVisible = MutableLiveData(true)
    private val resultEvent = SingleLiveEvent<Void>()
    /**
     * Set by onMapCentered and updateLocation. It can differ from cameraLatLng after
     * updateLocation runs without moveCamera.
     */
    private val pinLatLng = MutableLiveData<ZLatLng>()
    private val poiVisible = MutableLiveData(false)
    private val footerInfo = MutableLiveData<TextData?>()
    private val headerText = MutableLiveData<String>()
    private val addressLabel = MutableLiveData<String>()
    private val city = MutableLiveData<String>()
    private val messageData = MutableLiveData<MessageData>()
    private val hint = MutableLiveData<MessageData>()
    private val pageLoadState = MutableLiveData<LoadState>()
    private val pageType = MutableLiveData<Int>()
    private val permissionRequired = MutableLiveData(false)
    private val searchEditMode = MutableLiveData(false)
    private val headerV3Data = MutableLiveData<LocationHeaderV3Data?>()
    private var primaryButton: ButtonData? = null
    private var promptAction: ActionItemData? = null
    private var pinLocationInfo: PinLocationInfo? = null

    /**
     * With a start location, the map, the camera and the header are filled at once, without a
     * server round trip. Without one, they stay empty until a place is resolved or set.
     */
    init {
        selectedLocation?.let { location ->
            centerLatLng.value = location.latLng
            cameraLatLng.value = location.latLng
            showLocation(location)
        }
    }

    // What the step shows for the place picked.

    private fun showLocation(location: ZomatoLocation) {
        // The title falls back from displayTitle to entityName to entityTitle. If all three are
        // null, the text fields become empty strings while headerV3Data wraps null.
        val title = location.displayTitle ?: location.entityName ?: location.entityTitle
        headerText.value = title.orEmpty()
        titleText.value = title.orEmpty()
        subtitleText.value = location.displaySubtitle.orEmpty()
        city.value = location.city?.name.orEmpty()
        headerV3Data.value = LocationHeaderV3Data(TextData(title), TextData(location.displaySubtitle))
        locationSelectedState.value = location
        // Any place shown enables save; only the failure branch of onLocationResolved turns it off
        // again.
        saveButtonState.value = true
    }

    /** The server's answer for the place under the pin. */
    override fun onLocationResolved(response: LocationFromLatLngResponse?) {
        // The call has finished, so dropping its handle leaves nothing stale for the next
        // onCameraIdle or for clear to cancel.
        resolveCall = null
        locationProgressState.value = false
        // The footer and pin info are applied from whatever the response carries, even on failure.
        // A null response clears messageData through showPinLocation.
        response?.mapFooter?.let { setMapFooter(it) }
        showPinLocation(response?.pinLocationInfo)
        val location = response?.location
        // Success needs both the status "success" and a location. For example, status "success"
        // with a null location takes the failure branch.
        if (response?.status == "success" && location != null) {
            selectedLocation = location
            showLocation(location)
            errorState.value = false
            loadState.value = LoadState.LOADED
        } else {
            // Clearing the place makes confirm a no-op and getPlaceId return "". The header texts
            // keep the previous place's values.
            selectedLocation = null
            errorState.value = true
            saveButtonState.value = false
            loadState.value = LoadState.FAILED
        }
    }

    /** The camera settled: the place under the pin is asked of the server. */
    override fun onCameraIdle() {
        mapMoving = false
        // With no camera point yet, no request is made and the load and progress states are left
        // as they were. mapMoving has already been cleared.
        val point = cameraLatLng.value ?: return
        resolveCall?.cancel()
        locationProgressState.value = true
        loadState.value = LoadState.LOADING
        // Both outcomes go to onLocationResolved; a failure passes null, so it takes the failure
        // branch.
        resolveCall =
            fetcher.fetchLocationFromLatLng(
                point,
                object : ResponseCallback<LocationFromLatLngResponse> {
                    override fun onSuccess(response: LocationFromLatLngResponse) = onLocationResolved(response)

                    override fun onFailure(t: Throwable) = onLocationResolved(null)
                },
            )
    }

    override fun onCameraMoveStarted() {
        mapMoving = true
    }

    /**
     * This only records the point; the place there is asked for on the next onCameraIdle.
     */
    override fun moveCamera(position: ZLatLng) {
        cameraLatLng.value = position
    }

    /** The map settled on [latLng]: the place there is asked of the server. */
    override fun onMapCentered(latLng: ZLatLng) {
        // Camera and pin both move to the point, and the place is resolved straight away rather
        // than on a later camera idle.
        cameraLatLng.value = latLng
        pinLatLng.value = latLng
        onCameraIdle()
    }

    override fun onMapMoved() {
        edited = true
    }

    override fun onMapDragStarted() {
        mapMoving = true
        edited = true
    }

    /** The server's guess of the user's address at the pin (see [PredictedAddressCallback]). */
    override fun fetchPredictedAddress() {
        // This uses the camera point, not the pin, and returns silently when there is none.
        val point = cameraLatLng.value ?: return
        predictedAddressCall?.cancel()
        // Cancelling the earlier call first leaves only the latest point's request in flight.
        predictedAddressCall = fetcher.fetchPredictedAddress(point, PredictedAddressCallback(this))
    }

    /** The pin goes to [location] at [latLng]; with [moveCamera] the map follows. */
    fun updateLocation(latLng: ZLatLng, location: ZomatoLocation, moveCamera: Boolean) {
        // The header is not refreshed here; moveToLocation follows this with showLocation, and
        // updateViews can do it later. No server request is made either.
        selectedLocation = location
        pinLatLng.value = latLng
        // Without moveCamera only the pin moves, so a later onCameraIdle resolves the old camera
        // point, not latLng.
        if (moveCamera) {
            centerLatLng.value = latLng
            cameraLatLng.value = latLng
        }
    }

    /** Shows the place picked in the header. */
    fun updateViews() {
        selectedLocation?.let { showLocation(it) }
    }

    fun onLocationUpdated() {
        // This republishes the current place, including null after a failed resolve; the overload
        // that takes a location also refreshes the header.
        locationSelectedState.value = selectedLocation
    }

    override fun onLocationUpdated(location: ZomatoLocation) {
        selectedLocation = location
        showLocation(location)
    }

    override fun moveToLocation(location: ZomatoLocation) {
        updateLocation(location.latLng, location, true)
        showLocation(location)
    }

    /** The user confirms the place: it goes back as the address result. */
    override fun onConfirmLocation() {
        // This does nothing when no place is picked, either because none came with the start
        // config or because the last resolve failed.
        val location = selectedLocation ?: return
        // The start config's saved address travels alongside the picked place; currentLocation
        // stays null.
        addressResult = AddressResultModel(userAddress = initModel.starterConfig.userAddress, zomatoLocation = location)
        // The page type is set before pageLoadState turns LOADED, so observers reacting to the
        // load state already see the new type.
        pageType.value = 3
        pageLoadState.value = LoadState.LOADED
    }

    override fun onSaveClicked() = onConfirmLocation()

    override fun saveAddress() = onConfirmLocation()

    override fun getAddressResult(): AddressResultModel? = addressResult

    override fun retry() {
        // pageLoadState goes to LOADING and back to LOADED within this call, while the request
        // stays asynchronous. Its outcome shows on loadState and errorState instead.
        pageLoadState.value = LoadState.LOADING
        onCameraIdle()
        pageLoadState.value = LoadState.LOADED
    }

    override fun reload() = retry()

    override fun refreshMap() {
        // Without a camera point, this sets centerLatLng to null.
        centerLatLng.value = cameraLatLng.value
    }

    override fun resetState() {
        // No request is cancelled here, so a resolve still in flight will set the progress and
        // error states again when it lands.
        mapMoving = false
        locationProgressState.value = false
        errorState.value = false
    }

    fun reloadData() = reload()

    override fun clear() {
        handler.removeCallbacksAndMessages(null)
        predictedAddressCall?.cancel()
        // Through the fetcher's relay, cancelled calls report no failure, so these requests no
        // longer feed the LiveData once the step is cleared.
        resolveCall?.cancel()
    }

    // The rest of what the step reads and sets.

    override fun getPoiList(): LiveData<List<POIData>> = poiList
    override fun getTitleText(): LiveData<String> = titleText
    override fun setTitleText(title: String) {
        titleText.value = title
    }
    override fun getHeaderData(): LiveData<TextData> = headerData
    override fun getSubtitleText(): LiveData<String> = subtitleText
    override fun getLoadState(): LiveData<LoadState> = loadState
    override fun getToggleState(): LiveData<Boolean> = toggleState
    override fun getButtonData(): LiveData<ButtonData> = buttonData
    override fun getAddressEvent(): SingleLiveEvent<AddressLoadResult> = addressEvent
    override fun setPrimaryButton(buttonData: ButtonData?) {
        // primaryButton takes null, but the LiveData keeps the last non-null button. After
        // setPrimaryButton(null), getPrimaryButton, getConfirmButton and getActionItemData return
        // null while observers still show the older button.
        primaryButton = buttonData
        buttonData?.let { this.buttonData.value = it }
    }
    override fun getActionEvent(): SingleLiveEvent<ActionItemData> = actionEvent
    override fun getBackEvent(): SingleLiveEvent<Void> = backEvent
    override fun getSearchBarConfig(): LiveData<SearchBarConfig> = searchBarConfig
    override fun getInitModel(): ConfirmLocationFragment.InitModel = initModel
    override fun saveAddressDetails(title: String, subtitle: String, isOfficial: Boolean) = updateAddressText(title, subtitle)
    override fun updateAddressText(title: String, subtitle: String) {
        // Only the header and subtitle change; titleText and headerV3Data keep the resolved
        // place's text, and the step counts as edited.
        headerText.value = title
        subtitleText.value = subtitle
        edited = true
    }
    override fun getAddressTagFields(): List<AddressTagField> = emptyList()
    override fun getCurrentLocation(): ZomatoLocation? = selectedLocation
    override fun goBack() {
        backEvent.value = null
    }
    override fun showPinLocation(pinLocationInfo: PinLocationInfo?) {
        // A null info clears messageData, so the pin's message goes away.
        this.pinLocationInfo = pinLocationInfo
        messageData.value = pinLocationInfo?.let { MessageData(it.title, it.subtitle) }
    }
    override fun getHeaderInfo(): LiveData<HeaderInfo> = headerInfo
    override fun getErrorMessage(): LiveData<MessageData> = errorMessage
    override fun getLocationPromptInitModel(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel> = promptInitModel
    override fun onLocationPermissionDenied() {
        permissionRequired.value = true
    }
    override fun getMapZoom(): LiveData<Int> = mapZoom
    override fun getMapFooter(): LiveData<LocationMapFooter> = mapFooter
    override fun createSearchConfig(bool: Boolean): LocationSearchActivityStarterConfig = getLocationSearchConfig(bool)
    override fun setMapFooter(locationMapFooter: LocationMapFooter) {
        mapFooter.value = locationMapFooter
        mapFooterState.value = locationMapFooter
    }
    override fun searchAddress(text: String) {
        searchTextData.value = text
    }
    override fun onSearchQuery(text: String) = searchAddress(text)
    override fun setLoadingVisible(isVisible: Boolean?) {
        // Only an explicit true shows loading; null counts as false.
        loadingState.value = isVisible == true
    }
    override fun setShowMarker(isVisible: Boolean) {
        pinEnabled.value = isVisible
    }
    override fun setSecondaryButton(buttonData: ButtonData?) {
        // A null button leaves the previous secondary button in place.
        buttonData?.let { secondaryButton.value = it }
    }
    override fun selectAddressTag(tagItemData: AddressTag, isChecked: Boolean) {
        // This holds the checked tag's identifier. Unchecking any tag clears it, even a tag that
        // was not the selected one.
        tagState.value = if (isChecked) tagItemData.identifier else null
    }
    override fun getCenterLatLng(): LiveData<ZLatLng> = centerLatLng
    override fun onPairSelected(pair: Pair<String, String>) = setNoLocationPopup(pair)
    override fun dismissPrompt() {
        dismissEvent.value = null
    }
    /**
     * Returns "" when there is no place or the place has no entityId.
     */
    override fun getPlaceId(): String = selectedLocation?.entityId?.toString().orEmpty()
    override fun getSnackbarState(): MutableLiveData<String> = snackbarState
    override fun getUserAddressState(): MutableLiveData<Boolean> = userAddressState
    override fun getFooterVisibility(): MutableLiveData<Boolean> = footerVisibility
    override fun getNotificationState(): MutableLiveData<Void> = notificationState
    override fun getSnappingConfigData(): LiveData<ZomatoLocation.SnappingConfig> = snappingConfigData
    override fun getDismissEvent(): SingleLiveEvent<Void> = dismissEvent
    override fun getActionItemData(): ActionItemData? = primaryButton?.clickAction
    override fun getSearchVisibility(): MutableLiveData<Boolean> = searchVisibility
    override fun getRequestState(): MutableLiveData<Boolean> = requestState
    override fun getLocationProgressState(): MutableLiveData<Boolean> = locationProgressState
    override fun getLocationSelectedState(): MutableLiveData<ZomatoLocation?> = locationSelectedState
    override fun getSearchTextData(): MutableLiveData<String> = searchTextData
    override fun getToolbarState(): MutableLiveData<Boolean> = toolbarState
    override fun getMapFooterState(): MutableLiveData<LocationMapFooter?> = mapFooterState
    override fun getSaveButtonState(): MutableLiveData<Boolean> = saveButtonState
    override fun getErrorState(): MutableLiveData<Boolean> = errorState
    override fun getLoadingState(): MutableLiveData<Boolean> = loadingState
    override fun getTagState(): MutableLiveData<String?> = tagState
    override fun getPrimaryButton(): ButtonData? = primaryButton
    override fun isAddressSaveable(): Boolean = selectedLocation != null
    /**
     * Only a prompt's presence matters: a default prompt model is published, and none of the
     * prompt's contents are passed on.
     */
    override fun showLocationPrompt(locationPrompt: ZomatoLocation.LocationPrompt?) {
        if (locationPrompt != null) promptInitModel.value = UpdateLocationPromptFragment.LocationPromptInitModel()
    }
    /**
     * Reads the current subtitle; false when none has been set or it is empty.
     */
    override fun getShouldShowSubtitle(): Boolean = !subtitleText.value.isNullOrEmpty()
    override fun getCameraLatLng(): LiveData<ZLatLng> = cameraLatLng
    override fun getInfoMessage(): LiveData<MessageData> = infoMessage
    override fun getPinEnabled(): LiveData<Boolean> = pinEnabled
    override fun getFooterData(): LiveData<LocationMapFooter> = mapFooter
    override fun getPromptInitModel(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel> = promptInitModel
    override fun getMapData(): LiveData<MapData> = mapData
    override fun getMapBounds(): LiveData<LatLngBounds> = mapBounds
    override fun getSnappingConfig(): LiveData<ZomatoLocation.SnappingConfig> = snappingConfigData
    override fun getBottomButton(): LiveData<ButtonData> = bottomButton
    override fun getSecondaryButton(): LiveData<ButtonData> = secondaryButton
    override fun getAdditionalButton(): LiveData<ButtonData> = additionalButton
    override fun getSearchBarData(): LiveData<ConfirmLocationContract.SearchBarData?> = searchBarData
    override fun getAddressLoadResultEvent(): SingleLiveEvent<AddressLoadResult> = addressLoadResultEvent
    override fun getBottomOffset(): LiveData<Int> = bottomOffset
    override fun getMapVisible(): LiveData<Boolean> = mapVisible
    override fun getResultEvent(): SingleLiveEvent<Void> = resultEvent
    override fun getPinLatLng(): LiveData<ZLatLng> = pinLatLng
    override fun getPoiVisible(): LiveData<Boolean> = poiVisible
    override fun getFooterInfo(): LiveData<TextData?> = footerInfo
    override fun getHeaderText(): LiveData<String> = headerText
    override fun getAddressLabel(): LiveData<String> = addressLabel
    override fun getCity(): LiveData<String> = city
    /** The line the step's header shows: the place's name. */
    override fun getSubtitle(): LiveData<String> = headerText
    override fun getMessageData(): LiveData<MessageData> = messageData
    override fun getHint(): LiveData<MessageData> = hint
    override fun getPageLoadState(): LiveData<LoadState> = pageLoadState
    override fun getPageType(): LiveData<Int> = pageType

    /** The picker's config for changing the place (from the step's own start). */
    override fun getLocationSearchConfig(isEdit: Boolean): LocationSearchActivityStarterConfig =
        LocationSearchActivityStarterConfig(
            userAddress = if (isEdit) initModel.starterConfig.userAddress else null,
            source = initModel.starterConfig.source,
            isLocationFullScreen = initModel.starterConfig.isLocationFullScreen,
        )
    override fun getPermissionRequired(): LiveData<Boolean> = permissionRequired
    override fun getSelectedLocation(): ZomatoLocation? = selectedLocation
    override fun getUpdateSource(): String = locationSource
    override fun getSearchEditMode(): LiveData<Boolean> = searchEditMode
    override fun getHeaderV3Data(): LiveData<LocationHeaderV3Data?> = headerV3Data
    override fun getAddressItems(): List<UniversalRvData> = emptyList()
    override fun getConfirmButton(): ButtonData? = primaryButton
    override fun getPromptAction(): ActionItemData? = promptAction
    override fun isMapMoving(): Boolean = mapMoving
    /**
     * Dragging the map and then confirming gives false. A later clearAddress makes it true again,
     * because edited stays set.
     */
    override fun hasUnsavedChanges(): Boolean = edited && addressResult == null
    override fun onTagChanged(tag: AddressTag, isSelected: Boolean) = selectAddressTag(tag, isSelected)
    override fun onDisabledFieldClicked() {
        searchEditMode.value = true
    }
    override fun onFieldTextChanged(field: String, value: String, isTag: Boolean) {
        // Only tag fields change the address label, but every field change marks the step edited.
        if (isTag) addressLabel.value = value
        edited = true
    }
    override fun onDefaultTagValueChanged(value: String) {
        addressLabel.value = value
    }
    override fun onFieldTextUpdated(field: String, value: String) {
        edited = true
    }
    override fun trackEvent(event: String) = LocationTrackerImpl.trackEvent(event)
    override fun setPinLocationInfo(info: PinLocationInfo?) = showPinLocation(info)
    override fun setLocationSource(source: String) {
        locationSource = source
    }
    override fun trackButtonClick(button: ButtonData?) = LocationTrackerImpl.trackEvent("confirm_location_button_click", button?.text)
    override fun onButtonClicked(button: ButtonData?) {
        button?.clickAction?.let { actionEvent.value = it }
    }
    override fun onChangeAppLocation() {
        // The source is set before confirming, so getUpdateSource reports "change_app_location"
        // even when confirm does nothing for lack of a place.
        locationSource = "change_app_location"
        onConfirmLocation()
    }
    override fun trackPromptAction() = LocationTrackerImpl.trackEvent("confirm_location_prompt_action")
    override fun setLocationEnabled(enabled: Boolean) {
        // Permission is required exactly when location is not enabled; onLocationPermissionDenied
        // sets the same flag.
        permissionRequired.value = !enabled
    }
    override fun clearAddress() {
        // The confirmed result and header texts are dropped, but selectedLocation is kept, so
        // confirm can run again on the same place.
        addressResult = null
        headerText.value = ""
        subtitleText.value = ""
    }
    override fun setSearchEditMode(editMode: Boolean) {
        searchEditMode.value = editMode
    }
    override fun setNoLocationPopup(noLocationPopup: kotlin.Pair<String, String>) {
        // The pair's first string becomes the message title and its second the subtitle.
        infoMessage.value = MessageData(TextData(noLocationPopup.first), TextData(noLocationPopup.second))
    }
    override fun updateMapFooter(locationMapFooter: LocationMapFooter) = setMapFooter(locationMapFooter)

    // GPS snapping of the step (UiActionRunnable, case 22): after a device fix, a config of the
    // server's add-address configs says how long to wait for a better one.

    /** The step's start model, under the name the snapping reads it by. */
    val locationData: ConfirmLocationFragment.InitModel get() = initModel

    /** The snapping config in force; none until a fix asks for one. */
    val snappingConfig: MutableLiveData<ZomatoLocation.SnappingConfig>
        /**
         * The default JVM getter name would clash with the contract's getSnappingConfig(), so the
         * getter is renamed.
         */
        @JvmName("snappingConfigLiveData") get() = snappingConfigData

    /** Snapping applies to the add-address flow. */
    fun isSnappingEnabled(): Boolean = initModel.isAddressFlow

    fun resetSnapping() {
        // A null value tells observers that no snapping config is in force.
        snappingConfigData.value = null
    }

    /** The pin goes to the last device fix and the place there is asked of the server. */
    fun refreshLocation() {
        // Without a last device fix this does nothing. With one, the map and camera go there and
        // the place is resolved at once, without waiting for the map to settle.
        val fix = LocationKitUtils.getInstance().locationData.lastLocation ?: return
        val latLng = ZLatLng(fix.latitude, fix.longitude)
        centerLatLng.value = latLng
        cameraLatLng.value = latLng
        onCameraIdle()
    }
}
