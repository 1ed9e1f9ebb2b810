/*
 * Declares the contract between the confirm-location screen and whatever backs it. Getters hand
 * out LiveData streams the screen observes, such as titles, buttons, map centre, zoom, footer and
 * load state. They also hand out SingleLiveEvent values for events such as the address result,
 * back and dismiss, and MutableLiveData holders that callers can write as well as read. The
 * remaining methods are commands for map, search, tag, permission and save interactions. No call
 * order is fixed here; any ordering comes from implementations.
 */
package com.zomato.library.locations.address.v2.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.HeaderInfo
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressLoadResult
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData

interface ConfirmLocationContract {

    fun getPoiList() : LiveData<List<POIData>>

    fun getTitleText(): LiveData<String>

    fun setTitleText(title: String)

    fun getHeaderData() : LiveData<TextData>

    fun getSubtitleText() : LiveData<String>

    fun getLoadState() : LiveData<LoadState>

    fun getToggleState() : LiveData<Boolean>

    fun getButtonData() : LiveData<ButtonData>

    /**
     * Typed the same as getAddressLoadResultEvent further down; both deliver an AddressLoadResult
     * through a SingleLiveEvent rather than a plain LiveData.
     */
    fun getAddressEvent() : SingleLiveEvent<AddressLoadResult>

    fun setPrimaryButton(buttonData : ButtonData?)

    fun getActionEvent() : SingleLiveEvent<ActionItemData>

    /**
     * Void has no instances, so this event can only carry null: observers react to its firing, not
     * to a value.
     */
    fun getBackEvent() : SingleLiveEvent<Void>

    fun getSearchBarConfig() : LiveData<SearchBarConfig>

    fun getInitModel() : ConfirmLocationFragment.InitModel

    /**
     * Takes the two address lines plus an isOfficial flag; updateAddressText below takes the same
     * two lines without the flag.
     */
    fun saveAddressDetails(title: String, subtitle: String, isOfficial: Boolean)

    fun updateAddressText(title: String, subtitle: String)

    fun getAddressTagFields() : List<AddressTagField>

    /**
     * Nullable return, so callers must handle the case where no location is held.
     */
    fun getCurrentLocation() : ZomatoLocation?

    fun goBack()

    fun showPinLocation(pinLocationInfo: PinLocationInfo?)

    fun getHeaderInfo(): LiveData<HeaderInfo>

    fun getErrorMessage() : LiveData<MessageData>

    fun getLocationPromptInitModel() : LiveData<UpdateLocationPromptFragment.LocationPromptInitModel>

    fun onLocationResolved(response: LocationFromLatLngResponse?)

    fun refreshMap()

    fun onLocationPermissionDenied()

    fun getMapZoom() : LiveData<Int>

    fun getMapFooter() : LiveData<LocationMapFooter>

    fun moveToLocation(location: ZomatoLocation)

    /**
     * Returns the same config type as getLocationSearchConfig(isEdit) further down; the meaning of
     * the flag is left to implementations.
     */
    fun createSearchConfig(bool: Boolean): LocationSearchActivityStarterConfig

    fun onMapMoved()

    fun fetchPredictedAddress()

    fun setMapFooter(locationMapFooter: LocationMapFooter)

    fun searchAddress(text: String)

    fun onSearchQuery(text: String)

    /**
     * The flag is nullable, so implementations must decide what a null visibility means.
     */
    fun setLoadingVisible(isVisible: Boolean?)

    fun getAddressResult() : AddressResultModel?

    fun setShowMarker(isVisible: Boolean)

    fun setSecondaryButton(buttonData: ButtonData?)

    fun selectAddressTag(tagItemData: AddressTag, isChecked: Boolean)

    fun moveCamera(position: ZLatLng)

    fun getCenterLatLng() : LiveData<ZLatLng>

    fun onSaveClicked()

    fun onPairSelected(pair: Pair<String, String>)

    fun dismissPrompt()

    fun getPlaceId() : String

    /**
     * From here the getters return MutableLiveData, so any holder of the contract can set values
     * on these streams, not only observe them.
     */
    fun getSnackbarState() : MutableLiveData<String>

    fun getUserAddressState() : MutableLiveData<Boolean>

    fun getFooterVisibility() : MutableLiveData<Boolean>

    /**
     * Like getBackEvent, a Void stream can only hold null, so it works as a bare signal.
     */
    fun getNotificationState() : MutableLiveData<Void>

    fun getSnappingConfigData(): LiveData<ZomatoLocation.SnappingConfig>
    fun getDismissEvent() : SingleLiveEvent<Void>
    fun getActionItemData() : ActionItemData?
    fun getSearchVisibility() : MutableLiveData<Boolean>

    fun getRequestState() : MutableLiveData<Boolean>

    fun getLocationProgressState() : MutableLiveData<Boolean>

    /**
     * The value type is nullable, so null may be set on this stream and observers must accept it.
     */
    fun getLocationSelectedState() : MutableLiveData<ZomatoLocation?>

    fun getSearchTextData() : MutableLiveData<String>

    fun getToolbarState() : MutableLiveData<Boolean>

    fun getMapFooterState() : MutableLiveData<LocationMapFooter?>

    fun getSaveButtonState() : MutableLiveData<Boolean>

    fun getErrorState() : MutableLiveData<Boolean>

    fun getLoadingState() : MutableLiveData<Boolean>

    /**
     * Nullable String values, so observers must handle a null tag.
     */
    fun getTagState() : MutableLiveData<String?>

    fun getPrimaryButton(): ButtonData?

    fun reload()

    fun isAddressSaveable() : Boolean

    fun showLocationPrompt(locationPrompt: ZomatoLocation.LocationPrompt?)

    fun getShouldShowSubtitle() : Boolean

    fun getCameraLatLng() : LiveData<ZLatLng>

    fun getInfoMessage() : LiveData<MessageData>

    /**
     * onCameraIdle and onCameraMoveStarted take no arguments; positions are passed separately
     * through moveCamera and onMapCentered.
     */
    fun onCameraIdle()

    fun onCameraMoveStarted()


    // What the confirm step's view model also reads and drives.

    /** The search bar's config as the page's data carries it. */
    class SearchBarData(val model: SearchBarConfig?)

    fun getPinEnabled(): LiveData<Boolean>
    /**
     * Returns the same LiveData<LocationMapFooter> type as getMapFooter; implementations decide
     * whether the two share one stream.
     */
    fun getFooterData(): LiveData<LocationMapFooter>
    fun getPromptInitModel(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel>
    fun getMapData(): LiveData<MapData>
    fun getMapBounds(): LiveData<LatLngBounds>
    fun getSnappingConfig(): LiveData<ZomatoLocation.SnappingConfig>
    fun getBottomButton(): LiveData<ButtonData>
    fun getSecondaryButton(): LiveData<ButtonData>
    fun getAdditionalButton(): LiveData<ButtonData>
    /**
     * Both the stream's value and the model inside SearchBarData are nullable, so a search bar
     * config may be absent at two levels.
     */
    fun getSearchBarData(): LiveData<SearchBarData?>
    fun getAddressLoadResultEvent(): SingleLiveEvent<AddressLoadResult>
    fun getBottomOffset(): LiveData<Int>
    fun getMapVisible(): LiveData<Boolean>
    /**
     * A Void event, so it carries only null and serves as a signal.
     */
    fun getResultEvent(): SingleLiveEvent<Void>
    fun getPinLatLng(): LiveData<ZLatLng>
    fun getPoiVisible(): LiveData<Boolean>
    fun getFooterInfo(): LiveData<TextData?>
    fun getHeaderText(): LiveData<String>
    fun getAddressLabel(): LiveData<String>
    fun getCity(): LiveData<String>
    fun getSubtitle(): LiveData<String>
    fun getMessageData(): LiveData<MessageData>
    fun getHint(): LiveData<MessageData>
    fun getPageLoadState(): LiveData<LoadState>

    /** The page's kind: 1 and 2 go on to location search, 3 and 4 hand back the address. */
    fun getPageType(): LiveData<Int>
    fun getLocationSearchConfig(isEdit: Boolean): LocationSearchActivityStarterConfig
    fun getPermissionRequired(): LiveData<Boolean>
    /**
     * Nullable like getCurrentLocation; the contract does not say whether the two return the same
     * value.
     */
    fun getSelectedLocation(): ZomatoLocation?
    fun getUpdateSource(): String
    fun getSearchEditMode(): LiveData<Boolean>
    fun getHeaderV3Data(): LiveData<LocationHeaderV3Data?>
    fun getAddressItems(): List<UniversalRvData>
    fun getConfirmButton(): ButtonData?
    fun getPromptAction(): ActionItemData?
    fun isMapMoving(): Boolean
    /**
     * Read synchronously, unlike the LiveData getters above.
     */
    fun hasUnsavedChanges(): Boolean

    fun onTagChanged(tag: AddressTag, isSelected: Boolean)
    fun onDisabledFieldClicked()
    /**
     * Same field and value pair as onFieldTextUpdated below, plus an isTag flag.
     */
    fun onFieldTextChanged(field: String, value: String, isTag: Boolean)
    fun onDefaultTagValueChanged(value: String)
    fun onFieldTextUpdated(field: String, value: String)
    fun trackEvent(event: String)
    fun saveAddress()
    fun setPinLocationInfo(info: PinLocationInfo?)
    fun setLocationSource(source: String)
    fun retry()
    fun onMapCentered(latLng: ZLatLng)
    fun resetState()
    fun onConfirmLocation()
    fun trackButtonClick(button: ButtonData?)
    fun onButtonClicked(button: ButtonData?)
    fun onChangeAppLocation()
    fun trackPromptAction()
    fun setLocationEnabled(enabled: Boolean)
    fun clearAddress()
    fun setSearchEditMode(editMode: Boolean)
    /**
     * Declared with kotlin.Pair spelled out; it is the same type as the Pair in onPairSelected.
     */
    fun setNoLocationPopup(noLocationPopup: kotlin.Pair<String, String>)
    fun onMapDragStarted()
    /**
     * Takes the new location as an argument, unlike onLocationResolved, which takes a nullable
     * LocationFromLatLngResponse.
     */
    fun onLocationUpdated(location: ZomatoLocation)
    fun updateMapFooter(locationMapFooter: LocationMapFooter)
    fun clear()
}
